package xiao.free.horizontalrefreshlayout.refreshhead;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * Stand-in for HorizontalRefreshLayout's MaterialRefreshHeader (served by no registry): an arrow
 * pointing back to the content, for the start (0) or the end (1) edge.
 */
public class MaterialRefreshHeader implements RefreshHeader {

    private final int side;

    public MaterialRefreshHeader(int side) {
        this.side = side;
    }

    @Override
    public View getView(ViewGroup container) {
        TextView arrow = new TextView(container.getContext());
        arrow.setGravity(Gravity.CENTER);
        arrow.setText(side == 0 ? "›" : "‹");
        return arrow;
    }
}
