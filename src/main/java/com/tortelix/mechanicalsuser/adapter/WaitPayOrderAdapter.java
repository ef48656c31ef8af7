/*
 * Shows at most the first three pending items of a wait-pay order list, each built from the
 * ScheduleDetailHolder views of a shared row layout. For every row, bindItem reads the item's
 * itemType and fills the type label, content, time and action button: type 1 is an exit request, 2
 * an abnormality, 3 a wage bill and 4 an abnormal wage payment. Type 1 passes the item to the
 * optional ItemActionListener. The other types start the matching activity with the order or route
 * id as an extra. setData swaps the list and redraws.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.core.view.activity.ErrorActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.ScheduleDetailHolder;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;

import java.util.Date;
import java.util.List;

public class WaitPayOrderAdapter extends BaseAdapter {

    /**
     * Row cap used by getCount; it is package-visible, so other code can change it.
     */
    int maxCount = 3;
    private Context mContext;
    private List<WaitPayListOrderBean.DataBean.ListBean> mlist;
    private PositionCallback itemCallback;

    public WaitPayOrderAdapter(Context context, List<WaitPayListOrderBean.DataBean.ListBean> list, PositionCallback itemCallback) {
        this.mContext = context;
        this.mlist = list;
        this.itemCallback = itemCallback;
    }

    private ItemActionListener itemActionListener;

    public void setOnItemActionListener(ItemActionListener l) {
        this.itemActionListener = l;
    }

    @Override
    public int getCount() {
        // Caps the rows at maxCount. For example, with five items the list shows three; with two
        // items it shows two; with a null list it shows none.
        if (mlist == null)
            return 0;
        else if (mlist.size() > maxCount) {
            return maxCount;
        } else {
            return mlist.size();
        }
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged makes the list view ask for the count
     * and rows again, with the same cap.
     */
    public void setData(List<WaitPayListOrderBean.DataBean.ListBean> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, boxed, not the list item.
        return position;
    }


    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored in a recycled view's tag, or builds one from a newly inflated
        // row.
        ScheduleDetailHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_detail, null);
            holder = new ScheduleDetailHolder(mContext, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleDetailHolder) convertView.getTag();
        }
        // position is below getCount, so with the cap it is at most 2.
        WaitPayListOrderBean.DataBean.ListBean item = mlist.get(position);
        //显示格式
        bindItem(item,
                holder.projectNameTv,
                holder.projectTypeTv,
                holder.payReminderTv,
                holder.projectTimeTv,
                holder.projectContentTv,
                holder.projectButTv,
                holder.itemRootLl);

        return convertView;
    }


    /**
     * Fills one row from the item's fields, picking a branch by itemType and, for type 2, by
     * abnormalType. Each branch sets the click listener of the action button to the flow for that
     * type.
     */
    private void bindItem(WaitPayListOrderBean.DataBean.ListBean item,
                          TextView projectNameTv, TextView projectTypeTv, TextView payReminderTv,
                          TextView projectTimeTv, TextView projectContentTv, TextView projectButTv,
                          LinearLayout itemRootLl) {
        // checkSpace turns a null or empty name into an empty string so that no "null" text is
        // shown.
        projectNameTv.setText(checkSpace(item.getProjectName()));
        //退场申请
        if (item.getItemType() == 1) {
            // Exit-request rows: the reminder is hidden and the content reads as the machine card
            // number applying to leave the order.
            projectTypeTv.setText("退场申请");
            payReminderTv.setVisibility(View.GONE);
            projectContentTv.setText(checkSpace(item.getMachineCardNo()) + "申请退出订单");
            projectTimeTv.setText(formatDate(checkSpace(item.getCreateTime())));
            projectButTv.setText("去处理");
            projectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional and set through setOnItemActionListener, so a click
                    // does nothing until one is set.
                    if (itemActionListener != null) {
                        itemActionListener.onItemAction(item);
                    }
                }
            });
            //异常
        } else if (item.getItemType() == 2) {
            projectTypeTv.setText("异常处理");
            // Abnormality rows hide the reminder. abnormalType then chooses the text and the
            // screen the button opens.
            payReminderTv.setVisibility(View.GONE);
            projectTimeTv.setText(formatDate(checkSpace(item.getCreateTime())));
            projectButTv.setText("申请异常");
            if (item.getAbnormalType() == 1) {//漏打卡 1
                projectContentTv.setText(checkSpace(item.getMachineCardNo()) + "施工场地漏打卡");
                projectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The route id is turned into a string by concatenation, so the extra is a
                        // String whatever the getter's type.
                        Intent data = new Intent(mContext, ErrorActivity.class).putExtra("routeId", item.getRouteId() + "");
                        ActivityNavigator.launchWithIntent(mContext, ErrorActivity.class, data);
                    }
                });
            } else if (item.getAbnormalType() == 2) {//漏打卡 2
                projectContentTv.setText(checkSpace(item.getMachineCardNo()) + "消纳场地漏打卡");
                projectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent(mContext, ErrorActivity.class).putExtra("routeId", item.getRouteId() + "");
                        ActivityNavigator.launchWithIntent(mContext, ErrorActivity.class, data);
                    }
                });
            } else if (item.getAbnormalType() == 3) {//公里数异常 3
                projectContentTv.setText(checkSpace(item.getMachineCardNo()) + "公里数异常");
                projectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A mileage abnormality opens the travel track screen directly with
                        // startActivity, not through ActivityNavigator.
                        Intent data = new Intent(mContext, TravelingTrackActivity.class).putExtra("routeId", item.getRouteId() + "");
                        mContext.startActivity(data);
                    }
                });
            }
        }
        //出勤信息
        else if (item.getItemType() == 3) {
            projectTypeTv.setText("泥头车工资");
            // Made visible first because a recycled row may have hidden it; it can be hidden again
            // below.
            payReminderTv.setVisibility(View.VISIBLE);
            projectContentTv.setText("待支付工资：" + checkSpace(item.getPayAmountStr()) + "元");
            // The bill start date must hold a date part of three dash-separated fields before any
            // space. For example, "yyyy-MM-dd HH:mm:ss" splits into year, month and day, which are
            // joined with the Chinese year, month and day marks.
            String[] split1 = checkSpace(item.getBillStartDate()).split(" ");
            String[] split = split1[0].split("-");
            String date1 = split[0] + "年" + split[1] + "月" + split[2] + "日";
            projectTimeTv.setText(date1 + "账单");

            String billEndDate = checkSpace(item.getBillEndDate());
            long time = DateUtils.parseDateTimeMillis(billEndDate);
            Date c = new Date();
            // Milliseconds left until the bill end date. Only more than one full day left shows a
            // reminder.
            long diffValue = time - c.getTime();
            if (diffValue > DAY_IN_MILLIS) {
                // Integer division counts whole days. For example, 36 hours gives 1 (the "next
                // day" text), 60 hours gives 2 (the "day after tomorrow" text) and 5 days gives
                // the numbered text.
                long numOfDay = diffValue / DAY_IN_MILLIS;
                if (numOfDay == 1) {
                    payReminderTv.setText("请尽快支付工资，否则订单会在次日自动停工");
                } else if (numOfDay == 2) {
                    payReminderTv.setText("请尽快支付工资，否则订单会在后天自动停工");
                } else {
                    payReminderTv.setText("请尽快支付工资，否则订单会在" + numOfDay + "日后自动停工");
                }
            } else {
                // One day or less left, including an end date already past, hides the reminder.
                payReminderTv.setVisibility(View.GONE);
            }
            projectButTv.setText("去支付");
            projectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent(mContext, LoadingRecordActivity.class);
                    // The order's start date goes under "orderStartDate", while "startDate"
                    // carries today's date from DateUtils.getCurrentDate.
                    data.putExtra("accountMethod", item.getAccountMethod());
                    data.putExtra("orderId", item.getProjectOrderId());
                    //起始时间
                    data.putExtra("orderStartDate", item.getStartDate());
                    //截止时间
                    data.putExtra("endDate", item.getEndDate());
                    //当前时间
                    data.putExtra("startDate", DateUtils.getCurrentDate());

                    mContext.startActivity(data);
                }
            });
        }
        //异常支付信息
        else if(item.getItemType() == 4){
            // Abnormal wage payment rows show the negotiated amount and open the pending-payment
            // screen for the order.
            projectTypeTv.setText(item.getMachineCardNo()+"异常工资支付");
            payReminderTv.setVisibility(View.GONE);
            projectContentTv.setText("协商金额："+checkSpace(item.getPayAmountStr())+"元");
            projectTimeTv.setText(formatDate(checkSpace(item.getCreateTime())));
            projectButTv.setText("去支付");
            projectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止快速点击
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent data = new Intent(mContext, AbnormalPendingPaymentActivity.class);
                    data.putExtra("orderId", item.getProjectOrderId());
                    mContext.startActivity(data);
                }
            });
        }

    }

    /**
     * Turns null or empty strings into an empty string, so setText and split always get a non-null
     * value.
     */
    private String checkSpace(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        } else {
            return "";
        }

    }


    /**
     * Lengths of a minute, an hour and a day in milliseconds; a day is 24 × 60 × 60 × 1000 =
     * 86,400,000.
     */
    private static final long MINUTE_IN_MILLIS = 60000;
    private static final long HOUR_IN_MILLIS = 3600000;
    private static final long DAY_IN_MILLIS = 86400000;


    /**
     * The caller passes the string through checkSpace first, so DateUtils.formatRelativeTime gets
     * an empty string, never null, for a missing time.
     */
    private String formatDate(String date) {
        return DateUtils.formatRelativeTime(date);
    }


    private void setFormattedText(TextView tv, String content) {
        // Null content becomes an empty string through ClickUtil.nullToEmpty before ViewHelper
        // sets it on the view.
        ViewHelper.setDecodedText(tv, ClickUtil.nullToEmpty(content));
    }

    /**
     * Receives the whole item when the button of an exit-request row is clicked.
     */
    public interface ItemActionListener {
        void onItemAction(WaitPayListOrderBean.DataBean.ListBean item);
    }

    /**
     * Callback handed in through the constructor and kept in itemCallback.
     */
    public interface PositionCallback {
        void onPositionSelected(int position);
    }
}
