package xiao.free.horizontalrefreshlayout.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for a HorizontalRefreshLayout header under its obfuscated name
 * xiao.free.horizontalrefreshlayout.a.c_2 (served by no registry): a short text label.
 */
public class c_2 implements xiao.free.horizontalrefreshlayout.c_2 {

    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public View a(ViewGroup container) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("加载中");
        return label;
    }
}
