package xiao.free.horizontalrefreshlayout.a;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import xiao.free.horizontalrefreshlayout.c_2;

/**
 * Stand-in for a HorizontalRefreshLayout header under its obfuscated name
 * xiao.free.horizontalrefreshlayout.a.b_2 (served by no registry): an arrow pointing back to the
 * content, for the start (0) or the end (1) edge.
 */
public class b_2 implements c_2 {

    private final int side;

    public b_2(int side) {
        this.side = side;
    }

    @Override
    public View a(ViewGroup container) {
        TextView arrow = new TextView(container.getContext());
        arrow.setGravity(Gravity.CENTER);
        arrow.setText(side == 0 ? "›" : "‹");
        return arrow;
    }
}
