/*
 * Toast helpers that show text through the application Context from App.getInstance(), so callers
 * need no Activity, plus a centered custom-layout toast that does need one. Empty or null messages
 * are dropped before any toast is made.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.network.NetworkUtils;

public class ToastUtils {
    public static void showShortToast(final String msg) {
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }

    }

    public static void showLongToast(final String msg) {
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The view models call this as each request starts: it speaks only when there is no network.
     */
    public static void showNetworkError() {
        // Toasts only when NetworkUtils reports no network; with a connection it shows nothing.
        if (!NetworkUtils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
            showShortToast("网络不给力,请稍后重试");
        }
    }



    public static void showCustomToast(Activity context,int img,String tip){
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflates toast_save_edit; img 0 keeps the layout's own image and an empty tip keeps its
        // own text, since each is set only when given.
        RelativeLayout toast_layout = (RelativeLayout)context.getLayoutInflater().inflate(R.layout.toast_save_edit, null);
        TextView msg_tv=toast_layout.findViewById(R.id.msg_tv);
        ImageView img_v =toast_layout.findViewById(R.id.img);
        if(img!=0)img_v.setImageResource(img);
        if(!TextUtils.isEmpty(tip))msg_tv.setText(tip);
        toast.setView(toast_layout);
        toast.show();
    }
}
