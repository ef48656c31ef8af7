/*
 * Adds swipe-to-reveal row menus to the load-more list. onInterceptTouchEvent records where a
 * touch went down and which row it hit, and it takes over the gesture once a mostly horizontal
 * drag passes the touch slop on a row that has a menu. onTouchEvent then scrolls that row's
 * content between 0 and the menu width, and on release it snaps the row fully open or shut. The
 * two callbacks share downX, downY, lastX, touchedItem and sliding. openItem remembers the single
 * open row so that a touch on another row, or closeMenu(), can fold it.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 条目可左滑露出菜单的加载更多列表：条目布局的最后一个子 View 是菜单，放在屏幕右侧外，
 * 左滑超过菜单一半宽度即展开；同一时间只展开一项，closeMenu() 收起
 */
public class SlideRecyclerView extends SwipeRecyclerView {

    /**
     * Minimum finger travel in pixels, scaled for the display, before a drag counts as a slide.
     */
    private final int touchSlop;
    /**
     * Row under the last ACTION_DOWN, or null when the touch hit no child; every slide scroll is
     * applied to it.
     */
    private View touchedItem;
    /**
     * The one row left open, or null when none is open.
     */
    private View openItem;
    private float downX;
    private float downY;
    /**
     * X of the previous move event, so each move scrolls by the distance since the last event
     * rather than since the down.
     */
    private float lastX;
    /**
     * True from the intercepting move until up or cancel; while true, onTouchEvent bypasses normal
     * RecyclerView scrolling.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                touchedItem = findChildViewUnder(e.getX(), e.getY());
                // A touch on any other row folds the open one first; touching the open row itself
                // leaves it open so it can be dragged back.
                if (openItem != null && openItem != touchedItem) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                // Only rows with a menu width above 0 can slide, and the drag must be more
                // horizontal than vertical: with touchSlop 16, dx 20 and dy 8 intercepts, while dx
                // 20 and dy 25 leaves the gesture to vertical scrolling.
                if (menuWidth(touchedItem) > 0 && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    // Returning true sends a cancel to the children and routes the rest of the
                    // gesture to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        int menuWidth = menuWidth(touchedItem);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving left lowers e.getX(), so lastX - getX() is positive and scrollX grows,
                // pulling the content left to reveal the menu.
                int scrollX = (int) (touchedItem.getScrollX() + lastX - e.getX());
                // Clamped between the rest position and the full menu: with a 200px menu, 230
                // becomes 200 and -15 becomes 0.
                touchedItem.scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                // Snap rule: with a 200px menu, a release at scrollX 101 opens the row and one at
                // 100 closes it.
                if (touchedItem.getScrollX() > menuWidth / 2) {
                    touchedItem.scrollTo(menuWidth, 0);
                    openItem = touchedItem;
                } else {
                    touchedItem.scrollTo(0, 0);
                }
                break;
            default:
                break;
        }
        // The whole sliding gesture is consumed so the list does not scroll vertically while a row
        // slides.
        return true;
    }

    /**
     * The menu is the row's last child. A null item, a non-ViewGroup or a row with fewer than two
     * children counts as width 0, which blocks sliding.
     */
    private int menuWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    /**
     * 收起已展开的菜单
     */
    public void closeMenu() {
        // Resets the scroll at once, without animation.
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }
}
