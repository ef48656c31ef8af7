package com.tqzhang.stateview.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for StateView's load-state manager (tqzhang StateView, which no registry serves),
 * under the obfuscated names the app uses: core.a_2 and its builder a_3.
 * It puts a FrameLayout in the target's place, with the target inside, and swaps the target
 * (the content) for the view of a state class (com.tqzhang.stateview.a.a_2) and back.
 */
public class a_2 {

    private final FrameLayout layout;
    private final View content;
    private final com.tqzhang.stateview.a.a_2.a_3 listener;
    private final Map<Class<?>, com.tqzhang.stateview.a.a_2> states = new HashMap<>();

    private a_2(Object target, com.tqzhang.stateview.a.a_2.a_3 listener) {
        if (target instanceof Activity) {
            target = ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        }
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("target must be a View or an Activity: " + target);
        }
        this.content = (View) target;
        this.listener = listener;
        layout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(layout, index, params);
        }
        layout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The layout that holds the content and the state views (what a fragment returns as its view).
     */
    public View b() {
        return layout;
    }

    /**
     * Shows the content and hides every state view.
     */
    public void showContent() {
        for (com.tqzhang.stateview.a.a_2 state : states.values()) {
            layout.removeView(state.a(layout.getContext(), listener));
        }
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the view of the given state class over the hidden content.
     */
    public void showStateView(Class<? extends com.tqzhang.stateview.a.a_2> stateClass) {
        com.tqzhang.stateview.a.a_2 state = states.get(stateClass);
        if (state == null) {
            try {
                state = stateClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create state " + stateClass, e);
            }
            states.put(stateClass, state);
        }
        showContent();
        content.setVisibility(View.INVISIBLE);
        layout.addView(state.a(layout.getContext(), listener), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builder: a(target) the View (or Activity) to manage, a(listener) the retry listener, a()
     * builds the manager.
     */
    public static class a_3 {
        private Object target;
        private com.tqzhang.stateview.a.a_2.a_3 listener;

        public a_3 a(Object target) {
            this.target = target;
            return this;
        }

        public a_3 a(com.tqzhang.stateview.a.a_2.a_3 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(target, listener);
        }
    }
}
