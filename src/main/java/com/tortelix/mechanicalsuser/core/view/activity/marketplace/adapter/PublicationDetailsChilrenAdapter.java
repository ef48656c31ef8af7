/*
 * Turns a list of ChoosePublicationTypeBean into one-line, centred text cells that show each
 * bean's name. Taps are reported to the listener set through setOnItemClickListener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.core.data.bean.ChoosePublicationTypeBean;

import java.util.ArrayList;

/**
 * 发布类型的格子：每格一个类型名称，点击交给 OnItemClickListener
 */
public class PublicationDetailsChilrenAdapter extends RecyclerView.Adapter<PublicationDetailsChilrenAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes to the caller's list appear only after the adapter is notified
     * of them.
     */
    private ArrayList<ChoosePublicationTypeBean> types;
    private OnItemClickListener onItemClickListener;

    public PublicationDetailsChilrenAdapter(Context context, ArrayList<ChoosePublicationTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform layout simple_list_item_1, whose single text view has the id
        // android.R.id.text1 that ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameTv.setText(types.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured in onBindViewHolder, so a
            // moved cell reports its current index; while a layout update is pending, the value
            // can be RecyclerView.NO_POSITION.
            int pos = holder.getAdapterPosition();
            // A listener must be set before any cell is tapped. The id passed on is whatever
            // getItemId returns, and this adapter does not override it.
            onItemClickListener.onItemClick(v, pos, getItemId(pos));
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(android.R.id.text1);
            nameTv.setGravity(Gravity.CENTER);
        }
    }
}
