package xiao.free.horizontalrefreshlayout.refreshhead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * Stand-in for HorizontalRefreshLayout's LoadingRefreshHeader (served by no registry): a spinning
 * progress mark.
 */
public class LoadingRefreshHeader implements RefreshHeader {

    private final Context context;

    public LoadingRefreshHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container) {
        return new ProgressBar(context);
    }
}
