/*
 * Renders an order message in a list row from a FindMsgBean query result. createBaseHolder builds
 * a ViewHoder over a view, and the ViewHoder constructor binds six views through ButterKnife.
 * bindViewHolder then casts each item and fills in the title, body and time. The body is kept as
 * JSON in the item's content and is parsed into MsgBody on every bind.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.core.data.bean.MsgBody;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgTypeNames;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

/**
 * 订单消息
 */
public class OrderMsgHolder extends com.trecyclerview.holder.BaseItemHolder {

    private Context context;

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Throws a ClassCastException for data that is not a FindMsgBean query result.
        bindItem(((ViewHoder) holder), (FindMsgBean.DataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder createBaseHolder(View view) {
        return createViewHolder(view);
    }

    public OrderMsgHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHoder createViewHolder(View rootView) {
        return new ViewHoder(rootView);
    }

    protected void bindItem(@NonNull ViewHoder hoder, @NonNull FindMsgBean.DataBean.QueryResultBean item) {
        if (item == null) return;
        MsgBody content = JsonUtil.fromJson(item.getContent(), MsgBody.class);

        // When the JSON yields no MsgBody, the content view is left unchanged and may still show a
        // previous item's text.
        if (content != null) {
            hoder.content.setText(content.getContent());
        }

        // The title comes from the template id, not from the message body.
        hoder.msgTitle.setText(MsgTypeNames.getPushMsgName(item.getTemplateId()));
        // Time is shown in the form formatIsoDateTime returns, not as the raw createTime string.
        hoder.time.setText(DateUtils.formatIsoDateTime(item.getCreateTime()));
        // setOnClickListener replaces the listener from the holder's previous bind, so each row
        // keeps one listener.
        hoder.msgRl.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;

        });
    }

    static
    class ViewHoder extends BaseHolder {

        @BindView(R.id.msg_title)
        TextView msgTitle;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.unPay)
        TextView unPay;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.msg_rl)
        RelativeLayout msgRl;

        public ViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_msg;
    }
}
