package com.tortelix.mechanicalsuser.util.pic.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选相册图片：最多 9 张（减去调用方已有的 "size" 张），点"完成"以 resultCode 1003 返回 "selectPhotos"
 */
public class SelectPhotoActivity extends Activity {

    public static final int RESULT_CODE = 1003;
    private static final int MAX_PHOTOS = 9;

    private SelectPhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxCount = Math.max(0, MAX_PHOTOS - getIntent().getIntExtra("size", 0));
        adapter = new SelectPhotoAdapter(this, queryPhotos(), maxCount);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF3C4161);
        TextView back = barText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = barText("选择图片");
        title.setGravity(Gravity.CENTER);
        TextView done = barText("完成");
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("selectPhotos", adapter.getSelected());
            setResult(RESULT_CODE, data);
            finish();
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (!adapter.toggle(position) && adapter.getSelected().size() >= maxCount) {
                Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * 相册中的图片，最新的在前
     */
    private List<String> queryPhotos() {
        List<String> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
        }
        return photos;
    }
}
