package com.tqzhang.stateview.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for StateView's state class BaseStateControl (tqzhang StateView, which no registry
 * serves), with its OnRefreshListener.
 * A state (loading, error, empty...) is a subclass with a public no-argument constructor that
 * names its layout in onCreateView(); the manager core.LoadManager creates it from its class and
 * shows its view.
 */
public abstract class BaseStateControl {

    private View view;

    /**
     * The layout of this state's view.
     */
    protected abstract int onCreateView();

    /**
     * Inflates the state's view once; a tap on it asks the listener to load again.
     */
    public View getView(Context context, final OnRefreshListener listener) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(onCreateView(), null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRefresh(v);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Refresh listener: called when the user taps a state view to retry.
     */
    public interface OnRefreshListener {
        void onRefresh(View view);
    }
}
