/*
 * Shows loading records as an expandable list. Each LoadingRecordBean is a group with a date
 * header, and each entry in its getDatas() list is a child row showing a machine number, a trip
 * count, an amount and a status label. A child tap does not call back into a caller. Instead it
 * posts a Message2 on the default EventBus: code 121 with the item in a Bundle from the state-3
 * status label, or code 122 with a map of query fields from any other row. AppState.currentState
 * is read both while drawing and on tap, and READY_STATE turns off the pay label and the 121 post.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.LoadingRecordBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryResultBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class ExpandableLoadRecordAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Groups in display order. The adapter keeps the caller's list rather than copying it, so
     * later changes show up on the next redraw.
     */
    private List<LoadingRecordBean>records;
    private OnChildActionListener childActionListener;

    public ExpandableLoadRecordAdapter(Context context, List<LoadingRecordBean> records){
        this.context=context;
        this.records=records;
    }

    @Override
    public int getGroupCount() {
        return records==null?0:records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each guard returns 0 rather than throwing: for a null list, a position past its end, a
        // null group, or a group with null datas.
        if(records!=null) {
            if (records.size() > groupPosition) {
                LoadingRecordBean temp = records.get(groupPosition);
                if (temp != null) {
                    List<QueryResultBean> moduleList = temp.getDatas();
                    return moduleList == null ? 0 : moduleList.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike the count methods, this has no guard, so a null list or a bad position throws.
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if the group's datas list is null, even though getChildrenCount reports 0 for
        // that case.
        return records.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and every child reports id 0. Since hasStableIds returns false, the list
        // does not rely on these ids.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header view and holder are inflated on each call, so nothing from an earlier
        // binding carries over.
        View groupView = View.inflate(context, R.layout.item_loading_record_parent, null);
        ParentHolder holder = new ParentHolder(groupView);
        groupView.setTag(holder);
        setDateText(holder.dataTv,records.get(groupPosition).getDate());
        // The pay label starts hidden. It becomes visible only when the app is not in READY_STATE
        // and payStatue is 1.
        holder.payTv.setVisibility(View.GONE);
        // In READY_STATE the method returns before payStatue is read, so the label stays hidden
        // whatever the record's pay state.
        if(AppState.currentState==AppState.READY_STATE){
            return groupView;
        }
        if(records.get(groupPosition).getPayStatue()==0){

        }else if(records.get(groupPosition).getPayStatue()==1){
            holder.payTv.setVisibility(View.VISIBLE);
        }else if(records.get(groupPosition).getPayStatue()==2){

        }

        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // A recycled row already has a ChildHolder as its tag, set by the branch below, so the
        // view lookups are not repeated.
        if (convertView != null) {
            holder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_loadding_record_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        }
       List<QueryResultBean> moduleList = records.get(groupPosition).getDatas();
        // The divider shows under every child except the last. For example, with 3 children,
        // positions 0 and 1 show it, and position 2 hides it because size 3 equals 2+1.
        if(moduleList!=null&&moduleList.size()!=childPosition+1){
            holder.lineIv.setVisibility(View.VISIBLE);
        }else{
            holder.lineIv.setVisibility(View.GONE);
        }
        QueryResultBean item = moduleList.get(childPosition);
        if(item==null){
            return convertView;
        }
        // Adding "" turns a value of any type into text. A null number becomes the text "null".
        holder.carNumber.setText(item.getMachineCardNo()+"");
        holder.carTimes.setText(item.getRouteCount()+"趟");
        holder.moneyTv.setText((item.getAmount()+"元"));
        // A recycled view may still carry the pay listener from an earlier state-3 item. Clearing
        // it first means only the state-3 branch below attaches one.
        holder.statueTv.setOnClickListener(null);
        // States 0 to 5 each set their own label and color. Any other value leaves the text and
        // color the recycled view already had.
        if(item.getState()==0){
            holder.statueTv.setText("进行中");
            holder.statueTv.setTextColor(ContextCompat.getColor(context,R.color.color_007AFF));
        }else if(item.getState()==1){
            holder.statueTv.setText("待支付");
            holder.statueTv.setTextColor(ContextCompat.getColor(context,R.color.color_FF9607));
        }else if(item.getState()==2){
            holder.statueTv.setText("已支付");
            holder.statueTv.setTextColor(ContextCompat.getColor(context,R.color.color_9B9B9B_100));
        }else if(item.getState()==3){
            holder.statueTv.setText("去支付");
            holder.statueTv.setTextColor(ContextCompat.getColor(context,R.color.color_007AFF));
            // This is the only state with a clickable status label. The tap is dropped if it is
            // too soon after the last one or if the app is in READY_STATE.
            holder.statueTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtil.isFastClick()){
                        return;
                    }
                    if(AppState.currentState==AppState.READY_STATE){
                        return;
                    }
                    // 结算支付
                    Message2 message=new Message2(121);
                    Bundle bundle=new Bundle();
                    // The whole item goes into the bundle under "data", so QueryResultBean must be
                    // Serializable.
                    bundle.putSerializable("data",item);
                    message.setBundle(bundle);
                    EventBus.getDefault().post(message);
                }
            });
        }else if(item.getState()==4){
            holder.statueTv.setText("待处理");
            holder.statueTv.setTextColor(ContextCompat.getColor(context,R.color.color_F96A0E));
        }else if(item.getState()==5){
            holder.statueTv.setText("已申报");
            holder.statueTv.setTextColor(ContextCompat.getColor(context,R.color.color_F96A0E));
        }
        // A row tap posts code 122 with machineId, ownerId, startDate, endDate and abnormalType. The values
        // are copied from the item at the moment of the tap.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtil.isFastClick()){
                    return;
                }
                // State-3 rows ignore taps on the row itself, so for them the only action is the
                // 121 post from the status label.
                if(item.getState()==3){
                    return;
                }
                Message2 message=new Message2(122);
                HashMap<String,Object>map=new HashMap<>();
                map.put("machineId",item.getMachineId());
                // The cast stores ownerId in the map as an Integer, whatever numeric type the
                // getter returns.
                map.put("ownerId",(int)item.getOwnerId());
                map.put("startDate",item.getStartDate());
                map.put("endDate",item.getEndDate());
                map.put("abnormalType",item.getAbnormalType());
                message.setData(map);
                EventBus.getDefault().post(message);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat child rows as selectable.
        return true;
    }

    /**
     * The fields are filled by ButterKnife.bind, which takes the ids from the BindView
     * annotations. Each id must exist in the header layout or binding throws.
     */
    static class ParentHolder {
        @BindView(R.id.data_tv)
        TextView dataTv;
        @BindView(R.id.pay_tv)
        TextView payTv;

        public ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    static class ChildHolder {
        @BindView(R.id.line_iv)
        ImageView lineIv;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.car_times)
        TextView carTimes;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.statue_tv)
        TextView statueTv;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public void  setDateText(TextView textView,String value){
        // Delegates to ViewHelper.setDecodedText instead of setting the raw date string directly.
        ViewHelper.setDecodedText(textView,value);
    }

    public void setChildActionListener(OnChildActionListener childActionListener) {
        this.childActionListener = childActionListener;
    }

    /**
     * Callback that passes a group position, a child position and an action type.
     */
    public interface OnChildActionListener{
        void onChildAction(int groupPosition,int childPosition,int type);
    }
}
