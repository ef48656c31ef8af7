package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for HorizontalRefreshLayout's refresh header type under its obfuscated name
 * xiao.free.horizontalrefreshlayout.c_2 (served by no registry): a(container) makes the view shown
 * at the edge the content is pulled away from.
 */
public interface c_2 {
    View a(ViewGroup container);
}
