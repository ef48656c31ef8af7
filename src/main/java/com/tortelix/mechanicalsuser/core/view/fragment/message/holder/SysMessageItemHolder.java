/*
 * Shows a stored push message as a list row and opens the order message list when the row is
 * tapped. bindViewHolder casts each item to JpushMsgItemDbBean and parses the stored message body
 * string into a PushPayload. The payload's content and the stored creation time then go to the
 * text views through ViewHelper. The Context given to the constructor is the one used for the
 * later launch.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.message.OrderMessageListActivity;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.tortelix.mechanicalsuser.jpush.msg.PushMessageHelper;
import com.tortelix.mechanicalsuser.jpush.msg.bean.PushPayload;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

public class SysMessageItemHolder extends com.trecyclerview.holder.BaseItemHolder {

    private Context context;

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Data that is not a JpushMsgItemDbBean fails here with a ClassCastException.
        bindItem(((ViewHolder) holder), (JpushMsgItemDbBean) data);
    }

    @Override
    public BaseHolder createBaseHolder(View view) {
        return createViewHolder(view);
    }

    public SysMessageItemHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull JpushMsgItemDbBean dbBean) {
        PushPayload item = PushMessageHelper.parsePayload(dbBean.getMsgBody());

        // A null payload, or one with null content, gives an empty title string, so no null
        // reaches the text view.
        String msgDesc = item != null ? ClickUtil.nullToEmpty(item.getContent()) : "";
        setTextSafe(holder.titleTv, msgDesc);
        // The creation time is shown as stored in the database bean, with no reformatting here.
        setTextSafe(holder.timeTv, dbBean.getCreateTime());
        // pointIv is passed true on every bind, whatever the message.
        setViewVisible(holder.pointIv, true);

        // Setting the listener on each bind replaces the old one, and taps pass the
        // ClickUtil.isFastClick check before navigating.
        holder.parentRl.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;

            ActivityNavigator.launch(context, OrderMessageListActivity.class);
        });
    }

    /**
     * Used for both the title and the time text, so all text setting in this holder goes through
     * ViewHelper.setDecodedText.
     */
    private void setTextSafe(TextView lineView, String fullUrl) {
        ViewHelper.setDecodedText(lineView, fullUrl);
    }

    /**
     * 设置控件的显示与隐藏
     */
    private void setViewVisible(View v, boolean b) {
        ViewHelper.setVisibleOrGone(v, b);
    }

    static
    class ViewHolder extends BaseHolder {

        @BindView(R.id.message_icon)
        ImageView messageIcon;

        @BindView(R.id.point_iv)
        View pointIv;

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.parent_rl)
        RelativeLayout parentRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }
}
