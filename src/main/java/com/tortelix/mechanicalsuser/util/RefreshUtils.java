/*
 * Shares one SwipeRefreshLayout setup across callers. setup() styles a layout, passes
 * pull-to-refresh events to the caller, remembers the layout and posts a task that stops its
 * spinner after three seconds. stopRefreshing() acts on the remembered layout and cancels that
 * task, and stopRefreshingLayout() does the same for any layout it is given.
 */
package com.tortelix.mechanicalsuser.util;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新的工具类
 */

public class RefreshUtils {
    /**
     * Created on the first getInstance call, with no locking.
     */
    private static RefreshUtils instance;
    public static int[] colorSchemes = {android.R.color.holo_red_light, android.R.color.holo_blue_light,
            android.R.color.holo_orange_light, android.R.color.holo_green_light};
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stopRefreshing();
        }
    };

    /**
     * Only the layout from the latest setup call; a later setup replaces it.
     */
    private SwipeRefreshLayout refreshLayout;

    public static RefreshUtils getInstance() {
        if (instance == null) {
            instance = new RefreshUtils();
        }
        return instance;
    }

    /**
     * 设置刷新控件，3秒后自动停止刷新
     */
    public void setup(SwipeRefreshLayout srl, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        if (srl != null) {
            refreshLayout = srl;
            srl.setProgressViewOffset(false, 0, 60);
            srl.setColorSchemeResources(colorSchemes);
            srl.setOnRefreshListener(() -> {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            });
            // The timeout is posted once, when setup runs, not on each pull; the stop methods
            // cancel it with removeCallbacks.
            srl.postDelayed(timeoutTask, 3000);
        }
    }

    /**
     * 停止刷新layout
     */
    public void stopRefreshing() {
        if (refreshLayout != null) {
            try {
                refreshLayout.setRefreshing(false);
                refreshLayout.removeCallbacks(timeoutTask);
            }catch (Exception e){
                ViewHelper.logTest("refreshUtils",e.toString());
            }
        }
    }

    /**
     * 停止刷新某个layout
     */
    public void stopRefreshingLayout(SwipeRefreshLayout srl) {
        if (srl != null) {
            try {
                srl.setRefreshing(false);
                // removeCallbacks cancels the task only if it was posted to this same layout.
                srl.removeCallbacks(timeoutTask);
            }catch (Exception e){
                ViewHelper.logTest("refreshUtils",e.toString());
            }
        }
    }
}
