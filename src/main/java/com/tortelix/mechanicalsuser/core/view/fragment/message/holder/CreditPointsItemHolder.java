/*
 * Shows one credit-point history entry in a list row. createBaseHolder wraps a view in a
 * ViewHolder, whose constructor gets its views through ButterKnife, so the fields are set before
 * any bind. bindViewHolder then casts each item and fills in the title, the time and a signed
 * score; getLayoutId names item_credit_points as the row layout.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.CreditPointData;
import com.trecyclerview.holder.BaseHolder;

/**
 * @desc 积分明细holder
 */
public class CreditPointsItemHolder extends com.trecyclerview.holder.BaseItemHolder {

    private Context context;

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Data of any type other than QueryResultBean fails here with a ClassCastException.
        bindItem(((ViewHolder) holder), (CreditPointData.DataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder createBaseHolder(View view) {
        return createViewHolder(view);
    }

    public CreditPointsItemHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull CreditPointData.DataBean.QueryResultBean item) {
        // A null item returns before any setText, so a reused holder keeps the texts of its
        // previous item.
        if (item == null) return;
        holder.content.setText(item.getTemplateTitle());
        holder.time.setText(item.getCreateTime());

        holder.scoreTv.setText(formatScore(item.getScore()));
    }

    private String formatScore(int score) {
        // Zero and gains get a plus sign, so 5 gives "+5" and 0 gives "+0", while -3 keeps its own
        // minus as "-3".
        if (score >= 0) {
            return "+" + score;
        }
        return score + "";
    }

    static
    class ViewHolder extends BaseHolder {

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.score_tv)
        TextView scoreTv;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_credit_points;
    }
}
