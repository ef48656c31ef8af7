package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword, served by no registry),
 * which the app's adapters extend: onCreateTitleViewHolder(parent) creates an index title's
 * holder, onCreateContentViewHolder(parent) an item's, onBindTitleViewHolder(holder, title) and
 * onBindContentViewHolder(holder, item) bind them. It holds the data that IndexableLayout groups;
 * notifyDataSetChanged makes the layout group it again.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private final List<T> data = new ArrayList<>();
    private OnItemContentClickListener<T> itemContentClickListener;
    private Runnable observer;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Regroups at once on the calling thread through the layout's observer; the library's layout
     * sorts in a background thread and posts the result.
     */
    public void setData(List<T> datas) {
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    List<T> getData() {
        return data;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.itemContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return itemContentClickListener;
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    /**
     * A tap on an item: originalPosition is its index in the data given, currentPosition its
     * position in the list shown.
     */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
