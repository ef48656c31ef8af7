/*
 * Fills a scan-record row from a ScanningRecordListBean QueryResultBean, using one of two layouts
 * chosen by the type passed to the constructor. onBindViewHolder first writes the coupon kind, id
 * and capacity. Type 1 then shows the scanningRecordZcjlRl block with the vehicle number. Type 2
 * instead shows the scanningRecordYcjlLl block with the vehicle, the abnormal reason, optional
 * details and up to three images. textOrEmpty keeps missing strings from showing as text, and the
 * ViewHolder gets its views through ButterKnife.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ScanningRecordListBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

public class ScanningRecordItemHolder extends AbsItemHolder<ScanningRecordListBean.DataBean.QueryResultBean, ScanningRecordItemHolder.ViewHolder> {


    private Context context;
    /**
     * Fixed per instance, so every row this holder binds takes the same branch. Values other than
     * 1 or 2 reach neither branch, and both containers keep their current visibility.
     */
    private int type;

    @Override
    public int getLayoutResId() {
        return R.layout.item_scanning_record;
    }

    public ScanningRecordItemHolder(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScanningRecordListBean.DataBean.QueryResultBean queryResultBean) {
        // A null bean returns before any view is touched.
        if (queryResultBean == null) {
            return;
        }

        // Coupon type 0 shows "坏土券" and 1 shows "好土券"; any other value leaves the existing text.
        if (queryResultBean.getCouponType() == 0) {
            holder.scanningRecordCardTypeTv.setText("坏土券");
        } else if (queryResultBean.getCouponType() == 1) {
            holder.scanningRecordCardTypeTv.setText("好土券");
        }

        // Appending "" turns the id into a String, so setText takes the CharSequence form whatever
        // type getId returns.
        holder.scanningRecordCouponNumTv.setText(queryResultBean.getId()+"");
        // The capacity is followed by its unit text; for example, capacity 10 gives "10方/车使用".
        holder.scanningRecordSpecsTv.setText(queryResultBean.getCapacity() + "方/车使用");

        // Each branch sets the visibility of both containers, so a reused row from this holder
        // never shows both blocks at once.
        if (type==1){
            holder.scanningRecordZcjlRl.setVisibility(View.VISIBLE);
            holder.scanningRecordYcjlLl.setVisibility(View.GONE);
            // textOrEmpty turns a null card number into "", so the row reads "核销车辆：" rather than
            // "核销车辆：null".
            holder.scanningRecordTimeTv.setText("核销车辆：" + textOrEmpty(queryResultBean.getMachineCardNo()));
        }else if (type==2){
            holder.scanningRecordZcjlRl.setVisibility(View.GONE);
            holder.scanningRecordYcjlLl.setVisibility(View.VISIBLE);
            holder.scanningRecordTimeyxqTv.setText("核销车辆：" + textOrEmpty(queryResultBean.getMachineCardNo()));

            // Abnormal types 1 and 2 map to the two reason texts; other values leave the previous
            // content text.
            if (queryResultBean.getAbnormalType() == 1) {
                holder.scanningRecordContentTv.setText("异常原因：卡券类型不一致");
            } else if (queryResultBean.getAbnormalType() == 2) {
                holder.scanningRecordContentTv.setText("异常原因：车辆方量不一致");
            }
            // The detail line is hidden when there is no cause text, so an empty cause never shows
            // a bare "详情原因：" label.
            if (!TextUtils.isEmpty(queryResultBean.getAbnormalCauses())) {
                holder.scanningRecordDetailTv.setVisibility(View.VISIBLE);
                holder.scanningRecordDetailTv.setText("详情原因：" + textOrEmpty(queryResultBean.getAbnormalCauses()));
            } else {
                holder.scanningRecordDetailTv.setVisibility(View.GONE);
            }

            // Collects at most the first three entries of the split image list; these become the
            // thumbnails.
            List<String> inforImage = new ArrayList<>();
            if (!TextUtils.isEmpty(queryResultBean.getAbnormalImg())) {
                //有图
                holder.nineImageView.setVisibility(View.VISIBLE);
                holder.scanningRecordDetail.setVisibility(View.VISIBLE);
                // SearchHelper.splitToList breaks the abnormalImg string into separate entries.
                // Each entry is later handed to ViewHelper.loadHeadImage.
                List<String> imageList = SearchHelper.splitToList(queryResultBean.getAbnormalImg());
                // Both branches copy the first min(size, 3) entries. For example, five entries
                // give three thumbnails and two entries give two.
                if (imageList.size() > 3) {
                    for (int j = 0; j < 3; j++) {
                        inforImage.add(imageList.get(j));
                    }
                } else {
                    for (int j = 0; j < imageList.size(); j++) {
                        inforImage.add(imageList.get(j));
                    }
                }

                if (inforImage.size() > 0) {
                    // Existing thumbnails are removed first, so rebinding a reused row replaces
                    // its images instead of appending to them.
                    holder.nineImageView.removeAllViews();
                    for (int i = 0; i < inforImage.size(); i++) {
                        // Each image gets its own inflated item_image_view layout, whose root must
                        // be a LinearLayout or the cast throws. It is added to nineImageView
                        // before its item_iv ImageView is loaded.
                        LinearLayout mImageLi = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_image_view, null);
                        holder.nineImageView.addView(mImageLi);
                        ViewHelper.loadHeadImage((ImageView) mImageLi.findViewById(R.id.item_iv), inforImage.get(i));
                    }
                }

            } else {
                //没有图
                holder.nineImageView.setVisibility(View.GONE);
                // With no image string, both the thumbnail strip and scanningRecordDetail are
                // hidden together.
                holder.scanningRecordDetail.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Returns "" for null or an empty string, and the string itself otherwise, so concatenated
     * labels never show "null".
     */
    private String textOrEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    static class ViewHolder extends BaseHolder {

        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.scanning_record_card_type_tv)
        TextView scanningRecordCardTypeTv;
        @BindView(R.id.scanning_record_coupon_num_tv)
        TextView scanningRecordCouponNumTv;
        @BindView(R.id.scanning_record_specs_tv)
        TextView scanningRecordSpecsTv;
        @BindView(R.id.scanning_record_time_tv)
        TextView scanningRecordTimeTv;
        @BindView(R.id.scanning_record_timeyxq_tv)
        TextView scanningRecordTimeyxqTv;
        @BindView(R.id.scanning_record_iv)
        ImageView scanningRecordIv;
        @BindView(R.id.scanning_record_view)
        View scanningRecordView;
        @BindView(R.id.scanning_record_zcjl_rl)
        RelativeLayout scanningRecordZcjlRl;
        @BindView(R.id.scanning_record_content_tv)
        TextView scanningRecordContentTv;
        @BindView(R.id.scanning_record_detail_tv)
        TextView scanningRecordDetailTv;
        @BindView(R.id.scanning_record_ycjl_ll)
        LinearLayout scanningRecordYcjlLl;
        @BindView(R.id.scanning_record_detail)
        TextView scanningRecordDetail;
        @BindView(R.id.nineImageView)
        LinearLayout nineImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
