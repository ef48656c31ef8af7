/*
 * Draws five stars in a row of 36 dp cells, coloring the first rating stars orange and the rest
 * gray. A tap sets the rating from the star under the finger and notifies the listener. setRating
 * also accepts values from code, clamps them to 0 through 5, and notifies the listener only when
 * asked.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：点第几颗星就评几分，并回调 OnRatingListener
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    private int rating;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /**
     * @param notify 为 true 时回调评分监听
     */
    public void setRating(int rating, boolean notify) {
        // Out-of-range values are clamped; for example, 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
        if (notify && onRatingListener != null) {
            onRatingListener.onRating(this, this.rating);
        }
    }

    private float starSpace() {
        return 36 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is five cells wide and one cell high, adjusted by the parent's spec.
        setMeasuredDimension(resolveSize((int) (starSpace() * STAR_COUNT), widthMeasureSpec),
                resolveSize((int) starSpace(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view neither rates nor consumes touches.
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The rating is the cell index plus one. At density 2 a cell is 72 px, so x = 150
            // gives star 3. A touch beyond the last star gives 6, which setRating clamps to 5, and
            // Math.max keeps touches left of the view at 1, so a tap never clears the rating.
            int star = (int) (event.getX() / starSpace()) + 1;
            setRating(Math.max(1, star), true);
        }
        // Every event, including ACTION_DOWN, must be consumed for the view to receive the
        // ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float space = starSpace();
        float outer = space * 0.4f;
        float inner = outer * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = space * i + space / 2;
            float cy = space / 2;
            starPath.reset();
            for (int k = 0; k < 10; k++) {
                // Places ten points 36 degrees apart, starting straight up, alternating outer tips
                // with inner corners at 0.4 of the outer radius.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? outer : inner;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (k == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            paint.setColor(i < rating ? Color.parseColor("#F96A0E") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
        }
    }

    public interface OnRatingListener {
        void onRating(RatingBarView view, int rating);
    }
}
