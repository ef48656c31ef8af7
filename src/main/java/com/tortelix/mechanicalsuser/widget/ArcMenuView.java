/*
 * Custom ViewGroup that draws a round "+" button in its bottom-right corner and, when opened,
 * shows image menu items spread on a quarter circle to the button's upper left. The main button is
 * always child 0 and the menu items follow it. setOpen flips the shared open flag, the button
 * label and every item's visibility. Tapping an item closes the menu before reporting its resource
 * id. Sizes are fixed in dp and converted with the screen density at construction.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 扇形菜单：右下角的主按钮点开后，菜单项沿四分之一圆弧展开；点菜单项回调它的图片资源 id 并收起
 */
public class ArcMenuView extends ViewGroup {

    private final TextView mainButton;
    private final int buttonSize;
    private final int radius;
    private final int margin;
    private boolean open;
    private ArcMenuItemClickListener clickItemListener;

    public ArcMenuView(Context context) {
        this(context, null);
    }

    public ArcMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this gives a 96 px button, a 220 px arc radius and a 32 px margin.
        buttonSize = (int) (48 * density);
        radius = (int) (110 * density);
        margin = (int) (16 * density);
        mainButton = new TextView(context);
        mainButton.setText("+");
        mainButton.setTextColor(Color.WHITE);
        mainButton.setTextSize(24);
        mainButton.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#108EE9"));
        mainButton.setBackground(circle);
        // Toggles between open and closed.
        mainButton.setOnClickListener(v -> setOpen(!open));
        addView(mainButton);
    }

    /**
     * 设置菜单项，每项是一张图片资源 id，点击时原样回调
     */
    public void setMenuItems(List<Integer> items) {
        // Drops the old menu items but keeps index 0, the main button; the new items start visible
        // only if the menu is already open.
        removeViews(1, getChildCount() - 1);
        for (final Integer res : items) {
            ImageView item = new ImageView(getContext());
            item.setImageResource(res);
            item.setVisibility(open ? VISIBLE : GONE);
            item.setOnClickListener(v -> {
                setOpen(false);
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(res);
                }
            });
            addView(item);
        }
    }

    public void setClickItemListener(ArcMenuItemClickListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    private void setOpen(boolean open) {
        this.open = open;
        mainButton.setText(open ? "×" : "+");
        // Starts at 1 to skip the main button.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child, including the main button, is measured to the same exact square.
        int spec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Leaves room for the arc radius plus one button and a margin on each side. At density 2
        // that is 220 + 96 + 64 = 380 px, which resolveSize may shrink to fit the parent's limit.
        int size = radius + buttonSize + 2 * margin;
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Center of the main button, one margin plus half a button in from the bottom-right
        // corner, in the view's own coordinates.
        int centerX = r - l - margin - buttonSize / 2;
        int centerY = b - t - margin - buttonSize / 2;
        layoutAt(mainButton, centerX, centerY);
        int count = getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            // 从正左方到正上方均分 90 度
            double angle = count == 1 ? Math.PI / 4 : Math.PI / 2 * i / (count - 1);
            // With three items the angles are 0, 45 and 90 degrees, which places the first item
            // directly left of the main button and the last directly above it; a single item sits
            // alone at 45 degrees.
            layoutAt(getChildAt(i + 1), centerX - (int) (radius * Math.cos(angle)), centerY - (int) (radius * Math.sin(angle)));
        }
    }

    private void layoutAt(View child, int centerX, int centerY) {
        // Centers the child on the given point at buttonSize, matching the size it was given in
        // onMeasure.
        child.layout(centerX - buttonSize / 2, centerY - buttonSize / 2, centerX + buttonSize / 2, centerY + buttonSize / 2);
    }

    public interface ArcMenuItemClickListener {
        void onItemClick(int res);
    }
}
