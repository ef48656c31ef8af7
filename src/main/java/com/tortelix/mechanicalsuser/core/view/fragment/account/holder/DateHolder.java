/*
 * Adds a TextView found by item_transaction_date_tv to the transaction row holder;
 * TransactionDetailAdapter fills it with the record's raw create time.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class DateHolder extends TransactionDetailHolder {

    public TextView dateText;

    public DateHolder(Context context, View view) {
        super(context, view);
        dateText = (TextView) view.findViewById(R.id.item_transaction_date_tv);
    }
}
