package com.tqzhang.stateview.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for StateView's load-state manager LoadManager (tqzhang StateView, which no registry
 * serves), with its Builder.
 * It puts a FrameLayout in the target's place, with the target inside, and swaps the target
 * (the content) for the view of a state class (com.tqzhang.stateview.stateview.BaseStateControl)
 * and back.
 */
public class LoadManager {

    private final FrameLayout layout;
    private final View content;
    private final com.tqzhang.stateview.stateview.BaseStateControl.OnRefreshListener listener;
    private final Map<Class<?>, com.tqzhang.stateview.stateview.BaseStateControl> states = new HashMap<>();

    private LoadManager(Object target, com.tqzhang.stateview.stateview.BaseStateControl.OnRefreshListener listener) {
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
    public View getLoadLayout() {
        return layout;
    }

    /**
     * Shows the content and hides every state view.
     */
    public void showContent() {
        for (com.tqzhang.stateview.stateview.BaseStateControl state : states.values()) {
            layout.removeView(state.getView(layout.getContext(), listener));
        }
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the view of the given state class over the hidden content.
     */
    public void showStateView(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> stateClass) {
        com.tqzhang.stateview.stateview.BaseStateControl state = states.get(stateClass);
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
        layout.addView(state.getView(layout.getContext(), listener), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builder: setViewParams(target) the View (or Activity) to manage, setListener(listener) the
     * retry listener, build() builds the manager.
     */
    public static class Builder {
        private Object target;
        private com.tqzhang.stateview.stateview.BaseStateControl.OnRefreshListener listener;

        public Builder setViewParams(Object target) {
            this.target = target;
            return this;
        }

        public Builder setListener(com.tqzhang.stateview.stateview.BaseStateControl.OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadManager build() {
            return new LoadManager(target, listener);
        }
    }
}
