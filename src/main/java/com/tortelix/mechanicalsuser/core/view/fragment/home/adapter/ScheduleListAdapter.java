/*
 * Shows a to-do list of order items in a RecyclerView, grouped by item type, with a load-more
 * footer after the last item. getItemViewType decides each row's kind: the first row of each run
 * of equal item types becomes a header row that carries a group label, the rows after it in the
 * run are plain detail rows, and one extra footer row closes the list. Both header and detail rows
 * are filled by bindDetailViews, which picks the texts and the tap action from the item type. The
 * adapter keeps the caller's list reference and a footer state, and changing either does not
 * refresh rows except through setLoadState.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.PayWayInfor;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.core.view.activity.ErrorActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.ScheduleDetailHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.ScheduleTypeHolder;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public view-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_DETAIL = 0;
    public static final int VIEW_TYPE_TYPE = 1;
    //底部FootView
    public static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Footer state read in onBindViewHolder: 0 hides the footer, 1 shows the loading text with a
     * spinner, and 2 shows the all-loaded text without the spinner.
     */
    private int loadState = 0;

    private static final int ITEM_DETAIL = 0;
    private static final int ITEM_TYPE = 1;
    private static final int ITEM_FOOTER = 2;
    /**
     * Used to turn the time left before the bill end into whole days for the payment reminder.
     */
    private static final long MILLIS_PER_MINUTE = 60 * 1000L;
    private static final long MILLIS_PER_HOUR   = 60 * MILLIS_PER_MINUTE;
    private static final long MILLIS_PER_DAY    = 24 * MILLIS_PER_HOUR;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in, not a copy, so the caller's changes and the add
     * methods below affect both.
     */
    private List<WaitPayListOrderBean.DataBean.ListBean> items;

    public ScheduleListAdapter(Context context, List<WaitPayListOrderBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference; the caller must call a notify method before the list shows the new
     * data.
     */
    public void setItems(List<WaitPayListOrderBean.DataBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just adapter positions, so an item's id changes whenever rows are added in front
        // of it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DETAIL) {
            View itemView = inflater.inflate(R.layout.item_schedule_detail, parent, false);
            return new ScheduleDetailHolder(context, itemView);
        } else if (viewType == VIEW_TYPE_TYPE) {
            View itemView = inflater.inflate(R.layout.item_schedule_type, parent, false);
            return new ScheduleTypeHolder(context, itemView);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // Inflated from the parent's context rather than the stored inflater; no other holder
            // kind is built for this type.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(itemView);
        }

        // Not reached for the codes getItemViewType returns, since it only returns 0, 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Checked before the fallback cast because header and footer rows need their own binding.
        // Every remaining holder is treated as a detail row.
        if (holder instanceof ScheduleTypeHolder) {
            ScheduleTypeHolder typeHolder = (ScheduleTypeHolder) holder;
            final WaitPayListOrderBean.DataBean.ListBean item = items.get(position);
            bindTypeHolder(item, typeHolder);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case 0:
                    //隐藏footview
                    viewHolder.loadLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    //显示footview
                    viewHolder.loadLayout.setVisibility(View.VISIBLE);
                    viewHolder.loadText.setText("正加载更多...");
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    //显示footview
                    viewHolder.loadLayout.setVisibility(View.VISIBLE);
                    //隐藏progressBar
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.loadText.setText("全部加载完");
                    break;
                default:
                    break;
            }
        } else {
            final WaitPayListOrderBean.DataBean.ListBean item = items.get(position);
            ScheduleDetailHolder detailHolder = (ScheduleDetailHolder) holder;
            bindDetailViews(item,detailHolder.projectNameTv,detailHolder.projectTypeTv,detailHolder.payReminderTv,
                    detailHolder.projectTimeTv,detailHolder.projectContentTv,detailHolder.projectButTv,detailHolder.itemRootLl);
        }
    }


    /**
     * Rows are recycled, so each branch sets the type text, reminder visibility, content, time,
     * button label and button listener again. A row with an item type other than 1 to 4 keeps
     * whatever a previous item left there.
     */
    private void bindDetailViews(final WaitPayListOrderBean.DataBean.ListBean bean,TextView projectNameTv, TextView projectTypeTv, TextView payReminderTv,
                                 TextView projectTimeTv, TextView projectContentTv, TextView projectButTv, LinearLayout itemRootLl){
        //项目名称
        projectNameTv.setText(nonNullString(bean.getProjectName()));
        if (bean.getItemType() == 1) {
            //退场申请
            projectTypeTv.setText("退场申请");
            payReminderTv.setVisibility(View.GONE);
            projectContentTv.setText(nonNullString(bean.getMachineCardNo()) + "申请退出订单");
            projectTimeTv.setText(formatDate(nonNullString(bean.getCreateTime())));
            projectButTv.setText("去处理");
            // Exit requests are not handled here; the tap is passed to the listener set through
            // setOnItemActionListener and is dropped when none is set.
            projectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemActionListener != null) {
                        onItemActionListener.onAction(bean);
                    }
                }
            });
        } else if (bean.getItemType() == 2) {
            //异常处理
            projectTypeTv.setText("异常处理");
            payReminderTv.setVisibility(View.GONE);
            projectTimeTv.setText(formatDate(nonNullString(bean.getCreateTime())));
            projectButTv.setText("申请异常");
            // Abnormal types 1 and 2 both open ErrorActivity with the route id as a string. Type 3
            // opens the track screen instead.
            if (bean.getAbnormalType() == 1){
                projectContentTv.setText(nonNullString(bean.getMachineCardNo()) + "施工场地漏打卡");
                projectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(context,ErrorActivity.class).putExtra("routeId",bean.getRouteId()+"");
                        ActivityNavigator.launchWithIntent(context, ErrorActivity.class, intent);
                    }
                });
            }else if (bean.getAbnormalType() == 2){
                projectContentTv.setText(nonNullString(bean.getMachineCardNo()) + "消纳场地漏打卡");
                projectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(context,ErrorActivity.class).putExtra("routeId",bean.getRouteId()+"");
                        ActivityNavigator.launchWithIntent(context, ErrorActivity.class, intent);
                    }
                });
            }else if (bean.getAbnormalType() == 3){
                projectContentTv.setText(nonNullString(bean.getMachineCardNo()) + "公里数异常");
                projectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent= new Intent(context, TravelingTrackActivity.class);
                        intent.putExtra("routeId",bean.getRouteId()+"");
                        context.startActivity(intent);
                    }
                });
            }
        } else if (bean.getItemType() == 3) {
            //待支付
            projectTypeTv.setText("泥头车工资");
            payReminderTv.setVisibility(View.VISIBLE);
            projectContentTv.setText("待支付工资：" + nonNullString(bean.getPayAmountStr()) + "元");
            // The text before the first space is split on dashes, and the first three parts are
            // read as year, month and day. The date part therefore needs at least three
            // dash-separated pieces.
            String[] cutTime = nonNullString(bean.getBillStartDate()).split(" ");
            String[] split = cutTime[0].split("-");
            String time = split[0] + "年" + split[1] + "月" + split[2] + "日";
            projectTimeTv.setText(time + "账单");

            Date mNowDate = new Date();
            long now = mNowDate.getTime();
            long endDate = DateUtils.parseDateTimeMillis(nonNullString(bean.getBillEndDate()));
            long diff;
            //获得两个时间的毫秒时间差异
            diff = endDate - now;
            if (diff>MILLIS_PER_DAY){
                long day = diff / MILLIS_PER_DAY;
                if (day == 1){
                    payReminderTv.setText("请尽快支付工资，否则订单会在次日自动停工");
                }else if (day == 2){
                    payReminderTv.setText("请尽快支付工资，否则订单会在后天自动停工");
                }else payReminderTv.setText("请尽快支付工资，否则订单会在"+day + "日后自动停工");
            } else {
                payReminderTv.setVisibility(View.GONE);
            }

            projectButTv.setText("去支付");
            projectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickUtil.isFastClick() reports true, so a rapid second
                    // tap does not start the screen twice.
                    if (ClickUtil.isFastClick()){
                        return;
                    }
                    Intent intent = new Intent(context, LoadingRecordActivity.class);
                    // Start and end dates are cut down with DateUtils.truncateToDate. The two
                    // flags tell LoadingRecordActivity that it was opened to pay from this to-do
                    // list.
                    intent.putExtra("startDate",DateUtils.truncateToDate(bean.getStartDate()));
                    intent.putExtra("endDate",DateUtils.truncateToDate(bean.getEndDate()));
                    intent.putExtra("orderId",bean.getProjectOrderId());
                    intent.putExtra("isToPay",true);
                    intent.putExtra("isFromWaitToDo",true);
                    context.startActivity(intent);
                }
            });
        }else if (bean.getItemType() == 4) {
            //异常待支付
            projectTypeTv.setText(nonNullString(bean.getMachineCardNo())+"异常工资支付");
            payReminderTv.setVisibility(View.GONE);
            projectContentTv.setText("协商金额："+ nonNullString(bean.getPayAmountStr()) + "元");
            projectTimeTv.setText(formatDate(nonNullString(bean.getCreateTime())));
            projectButTv.setText("去支付");
            projectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()){
                        return;
                    }
                    Intent intent = new Intent(context, AbnormalPendingPaymentActivity.class);
                    intent.putExtra("orderId",bean.getProjectOrderId());
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Header rows show the full item like a detail row and add a group label matching the item
     * type, for types 1 to 4.
     */
    private void bindTypeHolder(final WaitPayListOrderBean.DataBean.ListBean bean, ScheduleTypeHolder typeHolder) {
        bindDetailViews(bean,typeHolder.projectNameTv,typeHolder.projectTypeTv,typeHolder.payReminderTv,
                typeHolder.projectTimeTv,typeHolder.projectContentTv,typeHolder.projectButTv,typeHolder.itemRootLl);
        if (bean.getItemType() == 1) {
            typeHolder.typeTv.setText("退场申请");

        } else if (bean.getItemType() == 2) {
            typeHolder.typeTv.setText("异常处理");
        } else if (bean.getItemType() == 3) {
            typeHolder.typeTv.setText("待支付");
        } else if (bean.getItemType() == 4) {
            typeHolder.typeTv.setText("异常待支付");
        }


    }

    /**
     * Maps both null and empty text to "", so concatenations below never print "null".
     */
    private String nonNullString(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        else
            return str;
    }

    private String formatDate(String str) {
        return DateUtils.formatRelativeTime(str);
    }


    /**
     * Formats the amount to two decimals, for example "12.5" becomes "12.50". It then builds the
     * payment parameters and loads the payment methods asynchronously. When they arrive, a payment
     * popup is shown; choosing a method adds it under "pay_way" and posts the parameters on the
     * default EventBus as a Message2 with code 121.
     */
    private void showPayPopup(final WaitPayListOrderBean.DataBean.ListBean dataBean){
        String format = new DecimalFormat("0.00").format(Double.valueOf(dataBean.getPayAmountStr()));
        double i = 0;
        try {
            // The parsed amount becomes the popup's pay money and stays 0 if parsing fails, with
            // the error only logged.
            i = new Double(dataBean.getPayAmountStr());
        } catch (Exception e) {
            ViewHelper.logTest("parseInt", e.toString());
        }

        // Built once per popup and shared by every selection, so a later choice overwrites
        // "pay_way" in the same map.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("tradeType", "0");
        params.put("tradeMount", format);
        params.put("toUserId", "");
        params.put("client", 1);
        params.put("startDate", "");
        params.put("endDate", "");
        params.put("childId", dataBean.getOwnerOrderId());
        params.put("orderId", dataBean.getProjectOrderId());
        params.put("routeId", dataBean.getRouteId());

        final TempDriverPayInfo info = new TempDriverPayInfo();
        info.type = 0;
        info.setTotalWork("");
        info.setPayMoney(i);

        new PaymentHelper().loadPayWays(new PaymentHelper.PayWaysCallback() {
            @Override
            public void onPayWaysLoaded(List<PayWayInfor.DataBean.PayWaysBean> payWayList) {
                info.setPayWays(payWayList);
                new PayPopWindow(EditTextUtils.getActivity(context), info).setListener(new PayPopWindow.PayTypeListener() {
                    @Override
                    public void onPayTypeSelected(int type) {
                        params.put("pay_way", type);

                        Message2 message = new Message2(121);
                        message.setData(params);

                        EventBus.getDefault().post(message);
                    }
                });
            }
        });

    }

    /**
     * Receives exit-request items (item type 1) when their button is tapped.
     */
    public interface OnItemActionListener {
        void onAction(WaitPayListOrderBean.DataBean.ListBean bean);
    }

    private OnItemActionListener onItemActionListener;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;

    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows a single footer row.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        //第一项显示type
        if (position == 0 && !items.isEmpty()) {
            return VIEW_TYPE_TYPE;
        }
        // 最后一项显示footer
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        }
        // Here position is at least 1, so the previous item exists. For item types [3, 3, 1], rows
        // 0 to 3 become header, detail, header and footer.
        int type = items.get(position).getItemType();
        if (items.get(position - 1).getItemType() == type) {
            return VIEW_TYPE_DETAIL;
        } else {
            return VIEW_TYPE_TYPE;
        }
    }

    //    设置当前加载的状态
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not just the footer, so the new state shows.
        notifyDataSetChanged();
    }

    //在列表前面添加数据
    public void addItemsToFront(List<WaitPayListOrderBean.DataBean.ListBean> data) {
        // Inserts into the shared list in place, so the list must be mutable. No notify is sent
        // here, and existing rows shift by data.size().
        items.addAll(0, data);
    }

        //在列表末尾添加数据
    public void addItemsToEnd(List<WaitPayListOrderBean.DataBean.ListBean> data) {
        // Appends in place without notifying; the caller must refresh the view and usually updates
        // the load state as well.
        items.addAll(data);
    }
}
