package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TRecyclerView's item binder (tqzhang TRecyclerView, which no registry serves),
 * under the obfuscated name the app uses: com.trecyclerview.holder.a_2. MultiTypeAdapter picks
 * the binder registered for an item's class, inflates a() and binds it:
 * a() layout id, b(View) creates the view holder, a(holder, item) binds, a(holder) runs when the
 * holder's view is attached, b(holder) gives the holder's position, g_3 the context.
 */
public abstract class a_2<T, VH extends RecyclerView.ViewHolder> {

    protected Context g_3;

    public a_2(Context context) {
        this.g_3 = context;
    }

    public abstract int a();

    public abstract VH b(View view);

    protected abstract void a(VH holder, T item);

    protected void a(VH holder) {
    }

    protected int b(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Lets the adapter (another package) reach the protected bind hook.
     */
    @SuppressWarnings("unchecked")
    public static void dispatchBind(a_2 binder, RecyclerView.ViewHolder holder, Object item) {
        binder.a(holder, item);
    }

    /**
     * Lets the adapter (another package) reach the protected attach hook.
     */
    @SuppressWarnings("unchecked")
    public static void dispatchAttach(a_2 binder, RecyclerView.ViewHolder holder) {
        binder.a(holder);
    }
}
