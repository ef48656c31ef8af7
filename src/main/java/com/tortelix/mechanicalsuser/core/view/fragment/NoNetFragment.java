/*
 * Shows a no-network placeholder whose root view works as a retry button: a tap is forwarded to
 * the registered OnRetryListener so the host can repeat its request.
 */
package com.tortelix.mechanicalsuser.core.view.fragment;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.base.BaseFragment;

public class NoNetFragment extends BaseFragment {

    OnRetryListener listener;

    public static NoNetFragment newInstance() {
        return new NoNetFragment();
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        stateView.showContent();
        // The click handler is on the fragment's root view, so a tap anywhere on the layout
        // counts; with no listener set the tap does nothing.
        getView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_net_layout;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
