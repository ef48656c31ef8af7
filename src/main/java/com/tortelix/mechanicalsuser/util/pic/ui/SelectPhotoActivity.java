/*
 * Lets the user pick several images from the device's media store and returns their paths. On
 * start it reads how many pictures the caller already has, loads every image path newest first
 * into photos, and shows them in a three-column grid. Tapping a cell toggles its path in selected,
 * within the remaining quota, and redraws that cell dimmed or clear. The right title action wraps
 * the selected paths, in tap order, as SelectPhotoEntity objects and finishes with result code
 * 1003.
 */
package com.tortelix.mechanicalsuser.util.pic.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册多选图片：已选的张数由 "size" 传入，合计最多 MAX_COUNT 张；
 * 点“完成”以结果码 1003 返回 "selectPhotos"（SelectPhotoAdapter.SelectPhotoEntity 列表）
 */
public class SelectPhotoActivity extends AbsLifecycleActivity<CommonModel> {
    /**
     * Callers must check for this code rather than the standard OK result.
     */
    public static final int RESULT_CODE = 1003;
    public static final int MAX_COUNT = 9;
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the remaining quota: with "size" 7 the user may add 2. With "size" 9 or more the
        // quota is zero or negative, and every tap on an unselected photo shows the limit toast.
        maxSelect = MAX_COUNT - getIntent().getIntExtra("size", 0);
        initTitleBar();
        setTitleText("选择图片");
        setRightTitle("完成");
        setTitleRightListener(v -> finishWithSelection());
        // Photos are loaded synchronously before the adapter is attached, so the list never
        // changes while the grid is shown.
        loadPhotos();
        RecyclerView recyclerView = findViewById(R.id.select_photo_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PhotoAdapter());
    }

    /**
     * 相册里的图片，新的在前
     */
    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Only the file path column is read, sorted by date added in descending order.
        // Try-with-resources closes the cursor, and a null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        }
    }

    private void finishWithSelection() {
        ArrayList<SelectPhotoAdapter.SelectPhotoEntity> result = new ArrayList<>();
        for (String path : selected) {
            result.add(new SelectPhotoAdapter.SelectPhotoEntity(path));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("selectPhotos", result);
        setResult(RESULT_CODE, data);
        finish();
    }

    /**
     * Tapping a selected path deselects it even when the quota is full; a new path is added only
     * while selected is below maxSelect.
     */
    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxSelect) {
            selected.add(path);
        } else {
            ToastUtils.showShortToast("最多选择" + MAX_COUNT + "张图片");
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Cells are square and a third of the screen width, so three fill the grid's row.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final String path = photos.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(SelectPhotoActivity.this).load(path).into(imageView);
            // 选中的图片半透明
            imageView.setAlpha(selected.contains(path) ? 0.5f : 1f);
            imageView.setOnClickListener((View v) -> {
                toggle(path);
                // Rebinding the tapped cell refreshes its alpha from the updated selection. The
                // holder's current position is used because the position captured at bind time may
                // be stale.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
