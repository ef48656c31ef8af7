/*
 * Builds the cells of a four-per-row image grid from a list of PhotoItem entries, each cell a
 * square FrameLayout that holds the picture and a small close icon. A picture item is loaded from
 * its path through Glide. A non-picture item shows its drawable resource and never gets the close
 * icon. The editable flag and the close listener are shared by all cells: changing the flag
 * redraws the grid, and tapping a close icon reports the adapter position to the listener.
 */
package com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.R;

import java.util.List;

/**
 * 图片网格：已选图片右上角有删除按钮（可编辑时），添加按钮显示其图标
 */
public class ImageAdapter<T extends PhotoItem> extends BaseAdapter {

    /**
     * Receives the position of the cell whose close icon was tapped; the adapter does not remove
     * the item itself.
     */
    public interface OnClickCloseListener {
        void onClickClose(int position);
    }

    private final Context context;
    private final List<T> items;
    /**
     * Defaults to true, so close icons show on picture cells until setEditable(false) is called.
     */
    private boolean editable = true;
    private OnClickCloseListener closeListener;

    public ImageAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setOnClickCloseListener(OnClickCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as an empty grid.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always cells built below, so this cast holds.
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            // The cell side is a quarter of the screen width; on a 1080 px wide screen each cell
            // is 270 px square and the close icon is 67 px.
            int size = context.getResources().getDisplayMetrics().widthPixels / 4;
            cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView close = new ImageView(context);
            close.setImageResource(R.mipmap.account_close);
            cell.addView(close, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        }
        // Child order is fixed when the cell is built: index 0 is the image and index 1 is the
        // close icon.
        ImageView image = (ImageView) cell.getChildAt(0);
        View close = cell.getChildAt(1);
        T item = getItem(position);
        if (item.isPicture()) {
            Glide.with(context).load(item.getPath()).into(image);
        } else {
            image.setImageResource(item.getResId());
        }
        close.setVisibility(editable && item.isPicture() ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind because a recycled cell shows a different
        // position.
        close.setOnClickListener(v -> {
            if (closeListener != null) closeListener.onClickClose(position);
        });
        return cell;
    }
}
