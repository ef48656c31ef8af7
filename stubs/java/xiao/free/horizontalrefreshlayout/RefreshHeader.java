package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for HorizontalRefreshLayout's refresh header type RefreshHeader (served by no
 * registry): getView(container) makes the view shown at the edge the content is pulled away from.
 */
public interface RefreshHeader {
    View getView(ViewGroup container);
}
