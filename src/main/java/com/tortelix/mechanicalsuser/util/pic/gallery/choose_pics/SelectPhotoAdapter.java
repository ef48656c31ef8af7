package com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图页的相册网格：点击图片选中/取消，选中的图片右上角显示序号
 */
public class SelectPhotoAdapter extends BaseAdapter {

    /**
     * 选中的一张图片（选图页返回的 "selectPhotos"）
     */
    public static class SelectPhotoEntity implements Parcelable {

        public String url;

        public SelectPhotoEntity(String url) {
            this.url = url;
        }

        protected SelectPhotoEntity(Parcel in) {
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "SelectPhotoEntity{url='" + url + "'}";
        }

        public static final Creator<SelectPhotoEntity> CREATOR = new Creator<SelectPhotoEntity>() {
            @Override
            public SelectPhotoEntity createFromParcel(Parcel in) {
                return new SelectPhotoEntity(in);
            }

            @Override
            public SelectPhotoEntity[] newArray(int size) {
                return new SelectPhotoEntity[size];
            }
        };
    }

    private final Context context;
    private final List<String> photos;
    private final int maxCount;
    private final ArrayList<SelectPhotoEntity> selected = new ArrayList<>();

    public SelectPhotoAdapter(Context context, List<String> photos, int maxCount) {
        this.context = context;
        this.photos = photos;
        this.maxCount = maxCount;
    }

    public ArrayList<SelectPhotoEntity> getSelected() {
        return selected;
    }

    /**
     * 已选的再点取消；未选的在未满 maxCount 时选中，返回是否选中
     */
    public boolean toggle(int position) {
        String url = photos.get(position);
        for (SelectPhotoEntity entity : selected) {
            if (url.equals(entity.url)) {
                selected.remove(entity);
                notifyDataSetChanged();
                return false;
            }
        }
        if (selected.size() >= maxCount) return false;
        selected.add(new SelectPhotoEntity(url));
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public String getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            int size = context.getResources().getDisplayMetrics().widthPixels / 4;
            cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView index = new TextView(context);
            index.setGravity(Gravity.CENTER);
            index.setTextColor(Color.WHITE);
            index.setBackgroundColor(0xFF0080FC);
            cell.addView(index, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        }
        String url = photos.get(position);
        Glide.with(context).load(url).into((ImageView) cell.getChildAt(0));
        TextView index = (TextView) cell.getChildAt(1);
        int order = -1;
        for (int i = 0; i < selected.size(); i++) {
            if (url.equals(selected.get(i).url)) order = i;
        }
        index.setVisibility(order >= 0 ? View.VISIBLE : View.GONE);
        index.setText(String.valueOf(order + 1));
        return cell;
    }
}
