/*
 * Feeds a list of driver entries into a list view, one row per driver showing the name, a phone
 * icon and an optional on-duty label. For each position, getView gets a row of the
 * adapter_mechanical_driver layout through ViewHolderHelper, finds its child views, fills them
 * from that driver and sets the icon to open a call dialog. The context given to the constructor
 * is used only for that dialog, while the row itself comes from the parent's context.
 */
package com.tortelix.mechanicalsuser.core.view.activity.mechanical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.MechanicalInfo;
import com.tortelix.mechanicalsuser.util.ViewHolderHelper;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;

import java.util.List;

public class DriverListAdapter extends BaseAdapter {

    private Context context;

    /**
     * May be null, in which case getCount reports zero rows and the list asks for none.
     */
    private List<MechanicalInfo.DataBean.DriverListBean> drivers;


    public DriverListAdapter(Context context, List<MechanicalInfo.DataBean.DriverListBean> drivers) {
        this.context = context;
        this.drivers = drivers;
    }

    @Override
    public int getCount() {
        return drivers == null ? 0 : drivers.size();
    }

    @Override
    public Object getItem(int position) {
        return drivers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot and not the driver if the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper = ViewHolderHelper.get(convertView, parent.getContext(), R.layout.adapter_mechanical_driver);
        // The row's driver is captured here and used later by the click listener, so a tap dials
        // the driver this row was last filled with.
        MechanicalInfo.DataBean.DriverListBean driver = drivers.get(position);
        ViewHolder holder = new ViewHolder();
        holder.nameView = helper.findView(R.id.mechanical_owner_name, TextView.class);
        holder.nameView.setText(driver.getDriverName());
        holder.ownerNumberIcon = helper.findView(R.id.mechanical_owner_number_iv, ImageView.class);
        holder.ownerNumberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone number makes the tap do nothing, so no dialog opens
                // without a number.
                if (!TextUtils.isEmpty(driver.getDriverPhone())) {
                    new CallDriverDialog(context).setNumber(driver.getDriverPhone());
                }
            }
        });
        holder.workTypeView = helper.findView(R.id.mechanical_owner_work_type, TextView.class);
        // Work state 1 shows the label and sets its text; state 0 hides it with GONE so it takes
        // no space in the row.
        if (driver.getWorkState() == 1) {
            holder.workTypeView.setVisibility(View.VISIBLE);
            holder.workTypeView.setText("(上班中)");
        } else if (driver.getWorkState() == 0) {
            holder.workTypeView.setVisibility(View.GONE);
        }
        return helper.rootView;
    }

    /**
     * A new holder is made on every getView call and only used locally to name the looked-up
     * views.
     */
    static class ViewHolder {
        LinearLayout layout;
        TextView nameView;
        TextView workTypeView;
        ImageView ownerNumberIcon;
    }
}
