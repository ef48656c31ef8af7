/*
 * Corner label that fills the upper-right triangle of a square at the view's right side with
 * orange and writes the label text in white along the slanted edge. The square's side is the
 * shorter of width and height. A null text is stored as empty, so drawing never sees null.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 右上角斜角标签：一个三角色块，沿斜边写状态文字
 */
public class SlantedTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private String slantedText = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setSlantedText(String text) {
        slantedText = text == null ? "" : text;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The square is aligned to the right edge, so any extra width stays empty on the left.
        float left = getWidth() - size;
        path.reset();
        path.moveTo(left, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), size);
        path.close();
        paint.setColor(Color.parseColor("#F96A0E"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        // The text size is a fifth of the square; at 48 dp and density 2 the side is 96 px and the
        // text is 19.2 px.
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        // Rotating 45 degrees around the anchor at 60% across and 40% down puts the text's
        // baseline parallel to the diagonal, just inside the triangle.
        canvas.rotate(45, left + size * 0.6f, size * 0.4f);
        canvas.drawText(slantedText, left + size * 0.6f, size * 0.4f, paint);
        canvas.restore();
    }
}
