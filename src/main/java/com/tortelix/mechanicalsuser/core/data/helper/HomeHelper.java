package com.tortelix.mechanicalsuser.core.data.helper;

import android.content.Context;

import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;
import xiao.free.horizontalrefreshlayout.c_2;
import xiao.free.horizontalrefreshlayout.a.a_2;
import xiao.free.horizontalrefreshlayout.a.b_2;

public class HomeHelper {

    public static void setupRefreshLayout(final HorizontalRefreshLayout rv, final int type) {
        if (rv == null) {
            return;
        }

        Context context = rv.getContext();
        c_2 top = null;
        c_2 bottom = null;

        // Java keeps the sign of %, so a negative type gives -1 or -2, matches no case, and null
        // is passed for both.
        int index = type % 3;
        switch (index) {
            case 0:
                top = new b_2(0);
                bottom = new b_2(1);
                break;
            case 1:
                top = new xiao.free.horizontalrefreshlayout.a.c_2(context);
                bottom = new xiao.free.horizontalrefreshlayout.a.c_2(context);
                break;
            case 2:
                top = new a_2(context);
                bottom = new a_2(context);
                break;
            default:
                break;
        }
        rv.a(top, 0);
        rv.a(bottom, 1);
    }

    public static HomeBottomItemBean buildHomeBottomItem(int sum) {
        HomeBottomItemBean homeBottomItemBean = new HomeBottomItemBean();

        homeBottomItemBean.setTitle("武汉光谷国际广场");
        String base64;
        // The QR string is set only when AppState.mode is not 0; otherwise it stays unset.
        if (AppState.mode != 0) {
                base64 = "haha";

            homeBottomItemBean.setQrCodeStr(base64);
        }

        int add;
        int add2;
        int add3;
        int add4;
        int add5;
        // Each count is a fixed base plus sum: sum 5 gives "105车", "25车", "14车" and "(11/15)".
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

    /**
     * Plain int addition; results past Integer.MAX_VALUE wrap to negative.
     */
    public static int sum(int a, int b) {
        return a + b;
    }
}
