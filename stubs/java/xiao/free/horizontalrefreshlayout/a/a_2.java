package xiao.free.horizontalrefreshlayout.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import xiao.free.horizontalrefreshlayout.c_2;

/**
 * Stand-in for a HorizontalRefreshLayout header under its obfuscated name
 * xiao.free.horizontalrefreshlayout.a.a_2 (served by no registry): a spinning progress mark.
 */
public class a_2 implements c_2 {

    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    @Override
    public View a(ViewGroup container) {
        return new ProgressBar(context);
    }
}
