/*
 * Shows one month's transaction records under a summary of totals, fetching them 20 per page.
 * lazyLoad, reloadData, onRefresh and queryMonth each reset loadState and cursor before calling
 * loadDetail. loadDetail sends the selected month, user id, pageNo and pageSize to
 * AccountViewModel.loadExchangeDetail; onLoadMore calls it only when loadState is 1. The
 * getExchangeDetail observer updates the summary and advances pageNo and loadState from the page
 * count. It then passes the records to showData, which appends or replaces them depending on
 * loadingMore.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.vm.AccountViewModel;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 交易明细fragment
 */
@SuppressLint("WrongConstant")
public class TransactionDetailFragment extends BaseTransactionFragment<AccountViewModel> implements View.OnClickListener {
    /**
     * 日期筛选
     */
    private String date = "";

    /**
     * Stored by queryMonth; loadDetail does not send it.
     */
    private int dateType = 0;

    private List<ExchangeDetailInfor.DataBean.TradeRecordListBean> tradeRecords2 = null;

    private ExchangeDetailInfor.DataBean detailData = null;

    /**
     * 每页数据条数
     */
    private int pageSize = 20;
    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        showContent();
        //默认当前月份
        date = DateUtils.getCurrentMonth();
        // The month string is split on "-"; the first part is shown as the year and the second as
        // the month, with the 年 and 月 markers.
        String m[] = date.split("-");
        String mis=m[0]+"年"+m[1]+"月";
        TextViewUtil.setText(selectMonthText,mis);

        filterLayout.setOnClickListener(this);
    }
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // pageNo is left unchanged here; only onRefresh and queryMonth set it back to 1.
        cursor = 0;
        loadState = 0;
        loadDetail();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        cursor = 0;
        loadState = 0;
        loadDetail();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        cursor = 0;
        loadState = 0;
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // loadState is 1 only after a response reported more pages than pageNo had reached;
        // otherwise this callback only sets loadingMore.
        if (loadState == 1) {
            loadDetail();
        }
    }

    /**
     * Sends a request only when AppState.loginType equals AppState.currentRole and otherwise
     * returns null. The last argument shows the loading indicator only when neither loading more
     * nor refreshing.
     */
    private ExchangeDetailInfor loadDetail() {
        ExchangeDetailInfor detail = null;
        int userId = (int) UserSession.getInstance.getUserId(hostActivity);

        HashMap<String, Object> params = new HashMap<>();
        params.put("dateTime",date);
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (AppState.loginType == AppState.currentRole) {
            detail = viewModel.loadExchangeDetail(AppState.getToken(), params, !loadingMore&&!refreshing);
        }
        return detail;
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getExchangeDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handleDetail((ExchangeDetailInfor) object);
            }

            public void handleDetail(@Nullable ExchangeDetailInfor data) {
                // A missing response shows the empty message and leaves pageNo and loadState
                // unchanged.
                if (data == null||data.getData()==null) {
                    showEmpty("当前月份没有交易明细");
                    return;
                }
                detailData = data.getData();
                showSummary(data);
                // pageNo is advanced here, so the next loadDetail asks for the following page.
                // Example: pageCount 3 with pageNo 1 gives pageNo 2 and loadState 1. After page 3
                // arrives, 3 > 3 is false and loadState becomes 0.
                if (data.getData().getPageCount() > pageNo) {
                    pageNo = pageNo + 1;
                    loadState = 1;
                } else {
                    loadState = 0;
                }
                List<ExchangeDetailInfor.DataBean.TradeRecordListBean> recordBeanList = detailData.getTradeRecordList();

                // The summary has already been updated, so an empty month still shows its totals.
                if (recordBeanList == null || recordBeanList.isEmpty()) {
                    showEmpty("当前月份没有交易明细");
                } else {
                    showContent();
                    showData(hostActivity,recordBeanList);

                }
            }

        });
    }

    /**
     * 展示头部月交易报表
     */
    private void showSummary(ExchangeDetailInfor inforBean) {

        // Any missing amount falls back to the R.string.money_num placeholder.
        if (inforBean == null || inforBean.getData() == null ) {
            overallExpenditureText.setText(getResources().getString(R.string.money_num));
            monthlyExpenditureText.setText(getResources().getString(R.string.money_num));
            return;
        }
        if (!TextUtils.isEmpty(inforBean.getData().getPayAmount())) {
            overallExpenditureText.setText(inforBean.getData().getPayAmount());
        } else {
            overallExpenditureText.setText(getResources().getString(R.string.money_num));
        }
        if (!TextUtils.isEmpty( inforBean.getData().getMonthPayAmount())) {
            monthlyExpenditureText.setText(inforBean.getData().getMonthPayAmount());
        } else {
            monthlyExpenditureText.setText(getResources().getString(R.string.money_num));
        }
    }

    /**
     * Restarts paging from page 1 for the given month and returns whatever loadDetail returns,
     * which is null when no request was sent.
     */
    public ExchangeDetailInfor queryMonth(String date, int dateType) {
        cursor = 0;
        pageNo = 1;
        loadState = 0;
        this.date = date;
        this.dateType = dateType;
      return   loadDetail();

    }


    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps so only one picker opens.
        if (ClickUtil.isFastClick()) return;
        PickerUtils pickerUtils = new PickerUtils();

        Calendar calendar1 = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the start lies five month indices before the current
        // one. The default lenient Calendar rolls a negative value into the previous year; for
        // example, index 2 gives -3, which becomes index 9 of the previous year.
        calendar1.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH)+1-6, calendar1.get(Calendar.DATE));

        Calendar calendar2 = Calendar.getInstance();
        // The end of the picker range is today.
        calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DATE));
        //时间选择器
        pickerUtils.showDatePickerWithTitle(getActivity(),"", calendar1, calendar2,(s, v2) -> {
            // The picked value is split on "-" like the initial month. queryMonth then receives
            // the field that was just set.
            TransactionDetailFragment.this.date=s;
            String m[] = s.split("-");
            String mis=m[0]+"年"+m[1]+"月";
            TextViewUtil.setText(  selectMonthText,mis);
            queryMonth(date,0);

        });

    }
}
