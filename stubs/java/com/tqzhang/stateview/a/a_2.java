package com.tqzhang.stateview.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for StateView's state class (tqzhang StateView, which no registry serves), under the
 * obfuscated name the app uses: com.tqzhang.stateview.a.a_2, with its refresh listener a_3.
 * A state (loading, error, empty...) is a subclass with a public no-argument constructor that
 * names its layout in a(); the manager core.a_2 creates it from its class and shows its view.
 */
public abstract class a_2 {

    private View view;

    /**
     * The layout of this state's view.
     */
    protected abstract int a();

    /**
     * Inflates the state's view once; a tap on it asks the listener to load again.
     */
    public View a(Context context, final a_3 listener) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(a(), null);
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
    public interface a_3 {
        void onRefresh(View view);
    }
}
