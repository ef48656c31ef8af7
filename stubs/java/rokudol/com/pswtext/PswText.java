package rokudol.com.pswtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for PswText (rokudol PswText, served by no registry): a password box of
 * setPswLength(n) cells drawn as dots in the setPswColor colour; getPsw() gives the typed digits.
 */
public class PswText extends EditText {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pswLength = 6;

    public PswText(Context context) {
        this(context, null);
    }

    public PswText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
        setPswLength(pswLength);
    }

    public void setPswColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    public void setPswLength(int length) {
        pswLength = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        invalidate();
    }

    public String getPsw() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) pswLength;
        float h = getHeight();
        for (int i = 0; i < pswLength; i++) {
            canvas.drawRect(cell * i + 2, 2, cell * (i + 1) - 2, h - 2, linePaint);
        }
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(cell * i + cell / 2, h / 2, Math.min(cell, h) / 8, dotPaint);
        }
    }
}
