/*
 * Shows a plate recognition result passed in the launching Intent: the number and colour as text,
 * and the saved photo cropped to the plate box when that box fits inside it. The OK button closes
 * the screen.
 */
package com.tortelix.mechanicalsuser.ice.ice_plate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

/**
 * 车牌识别结果：车牌号、颜色，以及拍到的图片里车牌所在的一块（left、top、width、height）
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_result);
        ((TextView) findViewById(R.id.plate_number_tv)).setText("车牌号：" + getIntent().getStringExtra("number"));
        ((TextView) findViewById(R.id.plate_color_tv)).setText("车牌颜色：" + getIntent().getStringExtra("color"));
        // path, left, top, width and height are Intent extras; missing coordinates default to 0.
        showPlate((ImageView) findViewById(R.id.plate_iv), getIntent().getStringExtra("path"));
        findViewById(R.id.plate_ok_tv).setOnClickListener(v -> finish());
    }

    /**
     * 从图片中截出车牌；框不在图片内时显示整张图片
     */
    private void showPlate(ImageView imageView, String path) {
        // With no path, or a file that cannot be decoded, the image view keeps whatever it showed
        // before.
        if (path == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        int left = getIntent().getIntExtra("left", 0);
        int top = getIntent().getIntExtra("top", 0);
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        // A missing width or height is 0 and fails this check. A box that runs past an edge also
        // fails, for example left 700 with width 200 on an 800-pixel-wide photo, so the whole
        // photo is shown instead of Bitmap.createBitmap throwing.
        if (left >= 0 && top >= 0 && width > 0 && height > 0
                && left + width <= bitmap.getWidth() && top + height <= bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        }
        imageView.setImageBitmap(bitmap);
    }
}
