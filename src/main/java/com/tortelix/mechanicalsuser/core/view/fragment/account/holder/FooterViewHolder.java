/*
 * Holds the three views of the load-more footer, which TransactionDetailAdapter shows, hides or
 * updates to match its footer state.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView loadText;
    public ProgressBar progressBar;
    /**
     * Hidden for state 0 and shown for states 1 and 2, which differ only in whether the progress
     * bar is shown.
     */
    public LinearLayout loadLayout;

    public FooterViewHolder(View view) {

        super(view);
        loadText = (TextView) view.findViewById(R.id.tvLoadText);
        progressBar = (ProgressBar) view.findViewById(R.id.pbLoad);
        loadLayout = (LinearLayout) view.findViewById(R.id.loadLayout);
    }
}
