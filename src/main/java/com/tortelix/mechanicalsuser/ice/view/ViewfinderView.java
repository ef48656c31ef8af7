/*
 * Draws a scanner overlay: a translucent black mask around a centered square, with green brackets
 * on the square's four corners. Each onDraw recomputes the square from the canvas size and writes
 * its edges into the public fields. Other code reading frameRect or the edges therefore sees the
 * values from the most recent draw, and null or zero before the first one.
 */
package com.tortelix.mechanicalsuser.ice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public int frameLeft;
    public int frameTop;
    public int frameRight;
    public int frameBottom;
    public Rect frameRect;
    /**
     * Half the side of the square in pixels; the full frame is twice this.
     */
    public int frameHalfSize;

    private Paint maskPaint;
    private Paint linePaint;
    private int viewWidth;
    private int viewHeight;
    private int minSide = 0;


    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint = new Paint();
        linePaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read from the canvas on every draw, so a resize is reflected on the next draw
        // without extra hooks.
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();
        //正方形获取小边
        if (viewWidth <= viewHeight) {
            minSide = viewWidth;
        } else {
            minSide = viewHeight;
        }

        // Shorter sides from 1080 to 1620 get a fixed 250, others a quarter of the shorter side.
        // Example: a 1080x1920 canvas gives 250, so left 290, right 790, top 710, bottom 1210; a
        // 720x1280 canvas gives 180.
        if(minSide>=1080&&minSide<=1620){
            frameHalfSize = 250;
        }else{
            frameHalfSize = minSide / 4;
        }
        //扫描框
        frameLeft = viewWidth / 2 - frameHalfSize;
        frameRight = viewWidth / 2 + frameHalfSize;
        frameTop = viewHeight / 2 - frameHalfSize;
        // The mask is then painted as four strips above, left of, right of and below this
        // rectangle, leaving its interior uncovered.
        frameBottom = viewHeight / 2 + frameHalfSize;
        //扫描框的矩形
        frameRect = new Rect(frameLeft, frameTop, frameRight, frameBottom);
        //画笔颜色
        maskPaint.setColor(Color.argb(128, 0, 0, 0));
        //画上面半阴影区域
        canvas.drawRect(0, 0, viewWidth, frameRect.top, maskPaint);
        //画左面半阴影区域
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom + 1, maskPaint);
        //画右面半阴影区域
        canvas.drawRect(frameRect.right + 1, frameRect.top, viewWidth, frameRect.bottom + 1, maskPaint);
        //画下面半阴影区域
        canvas.drawRect(0, frameRect.bottom + 1, viewWidth, viewHeight, maskPaint);

        //画边框上4个角
        linePaint.setColor(Color.rgb(0, 255, 0));
        // Each corner is two 4 px lines, 50 px long, drawn from the corner point inward along the
        // edges.
        linePaint.setStrokeWidth(4);
        linePaint.setAntiAlias(true);
        //画左上横线
        canvas.drawLine(frameLeft, frameTop, frameLeft + 50, frameTop, linePaint);
        //画左上竖线
        canvas.drawLine(frameLeft, frameTop, frameLeft, frameTop + 50, linePaint);

        //画右上横线
        canvas.drawLine(frameRight, frameTop, frameRight - 50, frameTop, linePaint);
        //画右上竖线
        canvas.drawLine(frameRight, frameTop, frameRight, frameTop + 50, linePaint);

        //画左下横线
        canvas.drawLine(frameLeft, frameBottom, frameLeft + 50, frameBottom, linePaint);
        //画左下竖线
        canvas.drawLine(frameLeft, frameBottom, frameLeft, frameBottom - 50, linePaint);

        //画右下横线
        canvas.drawLine(frameRight, frameBottom, frameRight - 50, frameBottom, linePaint);
        //画右下竖线
        canvas.drawLine(frameRight, frameBottom, frameRight, frameBottom - 50, linePaint);
    }
}
