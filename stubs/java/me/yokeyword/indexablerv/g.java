package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IndexableRecyclerView's header adapter under its obfuscated name
 * me.yokeyword.indexablerv.g (served by no registry): a block of items shown above the indexed
 * list under its own index letter and title; a() is its items' view type, a(parent) creates an
 * item's holder, a(holder, item) binds it.
 */
public abstract class g<T> {

    private final String index;
    private final String indexTitle;
    private final List<T> datas;

    public g(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract int a();

    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    public abstract void a(RecyclerView.ViewHolder holder, T entity);

    String getIndex() {
        return index;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    List<T> getDatas() {
        return datas;
    }
}
