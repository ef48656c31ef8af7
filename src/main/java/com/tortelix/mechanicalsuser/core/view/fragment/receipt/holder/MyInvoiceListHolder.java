/*
 * Renders one MyInvoiceBean row from the item_my_invoice_list layout: onCreateViewHolder wraps the
 * inflated view in a ViewHolder whose fields ButterKnife binds, and onBindViewHolder writes the
 * bean's content into the unit-name text through ViewHelper.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.receipt.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.MyInvoiceBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class MyInvoiceListHolder extends AbsItemHolder<MyInvoiceBean, MyInvoiceListHolder.ViewHolder> {


    public MyInvoiceListHolder(Context context) {
        super(context);
    }

    /**
     * Holds the two bound views; its field names and ids must match those the binding class
     * assigns.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.name_of_unit)
        TextView nameOfUnit;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means nameOfUnit and rootLl are set before
            // onBindViewHolder ever reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyInvoiceBean item) {
        setText(holder.nameOfUnit, item.getContent());

        holder.rootLl.setOnClickListener(v -> {
            if (ClickUtil.isFastClick())
                return;
        });
    }

    /**
     * Sends every row's content through ViewHelper.setDecodedText rather than calling
     * TextView.setText directly.
     */
    private void setText(TextView textView, String content) {
        ViewHelper.setDecodedText(textView, content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_my_invoice_list;
    }
}
