package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.MsgTypeBean;
import com.tortelix.mechanicalsuser.greendao.entity.MsgEntity;
import com.tortelix.mechanicalsuser.greendao.manager.MsgDbManager;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

public class MsgTypeHolder extends com.trecyclerview.holder.BaseItemHolder {
    private ItemClickListener listener;

    /**
     * The order of these icons is the mapping used by getIconIndex, so type n shows the entry at n
     * mod 5. Adding or reordering icons changes which type gets which icon.
     */
    private int[] iconResIds = {R.mipmap.icon_msg_system, R.mipmap.icon_msg_order, R.mipmap.icon_msg_login, R.mipmap.icon_msg_identification, R.mipmap.icon_msg_account};

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindItem(((ViewHolder) holder), (MsgTypeBean) data);
    }

    @Override
    public BaseHolder createBaseHolder(View view) {
        return createViewHolder(view);
    }

    public MsgTypeHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull MsgTypeBean item) {
        if (item == null) return;
        /**
         * 0 系统   1  订单消息
         */
        int idx = getIconIndex(item.getType());
        // The icon is set as the background, not the image source.
        ViewHelper.setBackgroundResource(holder.iconIv, iconResIds[idx]);

        holder.titleTv.setText(item.getTitle());
        // Both optional views start hidden on every bind. This stops a recycled row from keeping
        // the previous item's text, and each view is shown again only when its value is non-empty.
        holder.msgContent.setVisibility(View.GONE);
        holder.timeTv.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getDesc())) {
            holder.msgContent.setVisibility(View.VISIBLE);
            holder.msgContent.setText(item.getDesc());
        }
        if (!TextUtils.isEmpty(item.getTime())) {
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.msgContent.setVisibility(View.VISIBLE);
            holder.timeTv.setText(item.getTime());
        }
        // The dot follows the item's isHasNewMsg flag on every bind.
        setViewVisible(holder.point_iv, item.isHasNewMsg());

        // The click reports the position the holder has at click time and hides the dot only on
        // screen. The bean is not changed, so a later rebind shows the dot again if isHasNewMsg is
        // still true.
        holder.itemRl.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(getPosition(holder));
            }
            setViewVisible(holder.point_iv, false);
        });

    }

    /**
     * Keeps the index inside the five icons: negative types clamp to 0, so -2 gives 0, and 7 gives
     * 2. The 5 must match the length of iconResIds.
     */
    private int getIconIndex(int t) {
        if (t < 0) t = 0;
        return t % 5;
    }

    /**
     * 标记消息已读
     */
    private void markMsgUsed(int id) {
        MsgDbManager msgDbManager = MsgDbManager.getInstance();
        MsgEntity msgEntity = msgDbManager.queryById(id);
        if (msgEntity != null) {
            msgEntity.setHasUsed(true);
            msgDbManager.update(msgDbManager.getDao(), msgEntity);
        }
    }

    private void startTargetActivity(Class<?> clz) {
        ActivityNavigator.launch(mContext, clz);
    }

    /**
     * 为文本控件设置内容
     */
    private void setTextSafe(TextView v, String text) {
        ViewHelper.setDecodedText(v, text);
    }

    /**
     * 设置订单的显示隐藏
     */
    private void setOrderVisibility(ViewHolder holder, boolean show) {
        // The order block and the centered title are shown as opposites, never both.
        ViewHelper.setViewVisible(holder.orderLl, show);
        ViewHelper.setViewVisible((View) holder.titleCenterTv, !show);
    }

    /**
     * 提示语
     */
    private void showToast(String text) {
        ClickUtil.showToast(mContext, text);
    }

    /**
     * 设置控件的显示与隐藏
     */
    private void setViewVisible(View v, boolean visible) {
        ViewHelper.setViewVisible(v, visible);
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its MsgTypeHolder.
     */
    class ViewHolder extends BaseHolder {

        @BindView(R.id.item_rl)
        RelativeLayout itemRl;

        @BindView(R.id.point_iv)
        View point_iv;

        @BindView(R.id.icon_iv)
        ImageView iconIv;

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.order_ll)
        LinearLayout orderLl;

        @BindView(R.id.title_center_tv)
        TextView titleCenterTv;

        @BindView(R.id.msg_content)
        TextView msgContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_msg_type;
    }
}
