/*
 * Static helpers for the home screen: one picks a matching pair of refresh headers for a
 * HorizontalRefreshLayout from an integer style, the other fills a HomeBottomItemBean with fixed
 * base figures offset by a caller-given number. Neither keeps state between calls.
 */
package com.tortelix.mechanicalsuser.core.data.helper;

import android.content.Context;

import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;
import xiao.free.horizontalrefreshlayout.RefreshHeader;
import xiao.free.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader;
import xiao.free.horizontalrefreshlayout.refreshhead.MaterialRefreshHeader;
import xiao.free.horizontalrefreshlayout.refreshhead.NiceRefreshHeader;

public class HomeHelper {

    public static void setupRefreshLayout(final HorizontalRefreshLayout rv, final int type) {
        if (rv == null) {
            return;
        }

        Context context = rv.getContext();
        RefreshHeader top = null;
        RefreshHeader bottom = null;

        // type cycles through three styles: 4 % 3 = 1 gives NiceRefreshHeader at both ends. A
        // negative type yields a negative remainder such as -1, which matches no case, so top and
        // bottom stay null when passed on below.
        int index = type % 3;
        switch (index) {
            case 0:
                top = new MaterialRefreshHeader(0);
                bottom = new MaterialRefreshHeader(1);
                break;
            case 1:
                top = new NiceRefreshHeader(context);
                bottom = new NiceRefreshHeader(context);
                break;
            case 2:
                top = new LoadingRefreshHeader(context);
                bottom = new LoadingRefreshHeader(context);
                break;
            default:
                break;
        }
        // Slot 0 receives the top header and slot 1 the bottom one; both calls run for every
        // non-null layout.
        rv.setRefreshHeader(top, 0);
        rv.setRefreshHeader(bottom, 1);
    }

    public static HomeBottomItemBean buildHomeBottomItem(int sum) {
        HomeBottomItemBean homeBottomItemBean = new HomeBottomItemBean();

        homeBottomItemBean.setTitle("武汉光谷国际广场");
        String base64;
        // The QR string is set only when AppState.mode is non-zero; otherwise the bean's QR field
        // keeps its default.
        if (AppState.mode != 0) {
                base64 = "haha";

            homeBottomItemBean.setQrCodeStr(base64);
        }

        int add;
        int add2;
        int add3;
        int add4;
        int add5;
        // Each figure is a fixed base plus sum before the suffix: sum = 5 gives 105车, 25车, 14车 and
        // (11/15). This is plain int addition, so a very large sum wraps around.
        add = sum(100, sum);
        add2 = sum(20, sum);
        add3 = sum(9, sum);
        add4 = sum(6, sum);
        add5 = sum(10, sum);

        homeBottomItemBean.setPredictAllProject(add + "车");
        homeBottomItemBean.setFinished(add2 + "车");
        homeBottomItemBean.setTodayProgress(add3 + "车");
        homeBottomItemBean.setTodayParticipationCar("(" + add4 + "/" + add5 + ")");

        return homeBottomItemBean;

    }

    public static int sum(int a, int b) {
        return a + b;
    }
}
