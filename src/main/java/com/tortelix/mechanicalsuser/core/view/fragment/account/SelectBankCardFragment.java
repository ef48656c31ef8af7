/*
 * Shows the user's bank cards as a pick list and reports the tapped card to a listener set by the
 * host. lazyLoad fetches the cards through viewModel.postRequest with queryBankCardList and keeps
 * them in bankCards. Item clicks arrive from the AdapterFactory adapter as positions and are
 * mapped back through that list. setSelectListener can be called at any time; a click that arrives
 * before it is set only redraws the list.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class SelectBankCardFragment extends BaseListFragment<CommonModel> {

    /**
     * Holds the last fetched list; click positions index into it, so it must match the order
     * passed to setItems.
     */
    private List<BankCardListBean.DataBean.QueryResultBean> bankCards;
    private SingleCallback<BankCardListBean.DataBean.QueryResultBean> selectListener;
    private SingleCallback<Integer> itemClickListener;
    @Override
    protected MultiTypeAdapter createAdapter() {
        itemClickListener = new SingleCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                if (selectListener != null) {
                    // The callback receives the clicked position; bankCards.get needs a loaded
                    // list that contains that index.
                    selectListener.onResult(bankCards.get(result));
                }
                if (adapter != null) {
                    // Redraws every row after each click, whether or not a listener is set.
                    adapter.notifyDataSetChanged();
                }
            }
        };
        return AdapterFactory.getInstance().createSelectBankCardAdapter(getContext(),itemClickListener);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }
    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        showContent();
    }
    public void setSelectListener(SingleCallback<BankCardListBean.DataBean.QueryResultBean> selectListener) {
        this.selectListener = selectListener;
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadBankCards();
    }
    private void loadBankCards() {
        // The loading indicator is shown before the request and dismissed first thing in the
        // callback, even when the result is null.
        showLoading();
        HashMap params = new HashMap();
        // The user id here comes from AppState.getPersonData, not from UserSession.
        params.put("userId", AppState.getPersonData().getUserId());
        params.put("status", 1);
        viewModel.postRequest(viewModel.getApiService().queryBankCardList(AppState.getToken(), params), new SingleCallback<BankCardListBean>() {
            @Override
            public void onResult(BankCardListBean result) {
                dismissLoading();
                if (result == null || result.getData() == null) {
                    return;
                }
                bankCards = result.getData().getQueryResult();
                // An empty or null list shows the empty message and leaves earlier items in place.
                if (bankCards != null && bankCards.size() > 0) {
                    setItems(bankCards);
                    showContent();
                } else {
                    showEmpty("未绑定银行卡");
                }

            }
        });
    }
}
