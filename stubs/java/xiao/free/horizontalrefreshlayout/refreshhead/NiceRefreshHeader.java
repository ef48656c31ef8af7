package xiao.free.horizontalrefreshlayout.refreshhead;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * Stand-in for HorizontalRefreshLayout's NiceRefreshHeader (served by no registry): a short text
 * label.
 */
public class NiceRefreshHeader implements RefreshHeader {

    private final Context context;

    public NiceRefreshHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("加载中");
        return label;
    }
}
