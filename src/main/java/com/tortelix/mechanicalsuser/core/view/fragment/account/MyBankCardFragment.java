/*
 * Lists the user's bank cards with a swipe-to-delete menu, and in select mode hands a tapped card
 * back to another screen. Card loads go through AccountViewModel.loadBankCardList, and the
 * observed result reaches handleBankCards, which shows either the list or an empty message.
 * Deleting sends a status-0 request through submitRequestMap; when that result is observed the
 * list is reloaded with the loading indicator. A Message2 with code 135 delivered to handleEvent
 * also reloads, without the indicator.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseSlideListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.BankCardAdapter;
import com.tortelix.mechanicalsuser.core.vm.AccountViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的银行卡
 */
public class MyBankCardFragment extends BaseSlideListFragment<AccountViewModel> {

    /**
     * Read from the "isSelect" argument in initViews; it stays false when the fragment has no
     * arguments, so item taps then do nothing.
     */
    private boolean selectMode;//是否银行卡选择模式
    private BankCardAdapter bankCardAdapter;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The BankCardAdapter only carries the click and delete listeners; AdapterFactory wraps it
        // in the MultiTypeAdapter that is actually returned.
        bankCardAdapter = new BankCardAdapter(getActivity(), new BankCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BankCardListBean.DataBean.QueryResultBean result) {
                //如果银行卡选择模式，则添加选择结果
                if (selectMode) {
                    // Message code 139 carries the card as a Serializable under the key
                    // "bankCardInfor", so any receiver must read that exact key.
                    Message2 msg = new Message2(139);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankCardInfor", result);
                    msg.setBundle(bundle);
                    //发送消息
                    EventBus.getDefault().post(msg);
                    // Closes the hosting activity right after posting, so the picking screen is
                    // dismissed once a card is chosen.
                    getActivity().finish();
                }

            }
        });
        bankCardAdapter.setDeleteListener(new BankCardAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String result) {
                showDeleteDialog(result);
            }
        });
        return AdapterFactory.getInstance().createBankCardAdapter(getActivity(),bankCardAdapter);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        showContent();
        if (getArguments() != null) {
            selectMode = getArguments().getBoolean("isSelect");
        }
        super.initViews(state);
        // Load-more is switched off because the whole card list comes back from one request.
        recyclerView.setLoadingMoreEnabled(false);

    }

    private void showDeleteDialog(String result) {

        // The dialog is shown first and its text and colours are set afterwards.
        CommonHintDialog dialog = new CommonHintDialog(hostActivity);
        dialog.show();
        dialog.setContent("删除后不可恢复\n确认删除吗？");
        dialog.setContentTextSize(14);
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                // Both buttons close the swipe menu, so the row slides back whether or not the
                // card is deleted.
                deleteCard(result);
                recyclerView.closeMenu();
            }

            @Override
            public void onCancelClick() {
                recyclerView.closeMenu();
            }
        });

    }

    /**
     * Loads the cards with the loading indicator once the fragment is shown (its activity adds it
     * directly, so no visibility hint comes).
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadCards(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCards(false);
    }

    private void loadCards(boolean showLoading) {
        // The session user id is cast to int before it goes into the request map.
        int userId = (int) UserSession.getInstance.getUserId(hostActivity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Sends status 1 with the user id; deleteCard instead sends status 0 with the card id.
        params.put("status", 1);
        viewModel.loadBankCardList(AppState.getToken(), params, showLoading);
    }
    private void deleteCard(String bankId) {
        HashMap<String, Object> params = new HashMap<>();
        // Integer.valueOf throws NumberFormatException if the adapter passes an id that is not
        // numeric.
        params.put("id", Integer.valueOf(bankId));
        params.put("status", 0);
        viewModel.submitRequestMap(AppState.getToken(), params);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getBankCardList().observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object object) {
                handleBankCards((BankCardListBean) object);
            }

            public void handleBankCards(@Nullable BankCardListBean result) {
                // A null result or missing data leaves the currently shown list as it is.
                if (result == null || result.getData() == null) {
                    return;
                }
                List<BankCardListBean.DataBean.QueryResultBean> bankCards = result.getData().getQueryResult();
                // An empty or null card list shows the empty view instead of clearing the list.
                if (bankCards != null && bankCards.size() > 0) {
                    showList(bankCards);
                    showContent();
                } else {
                    showEmpty("未绑定银行卡");
                }
            }
        });

        viewModel.getRequestResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                handleResult((RequestResultBean) object);
            }
            public void handleResult(@Nullable RequestResultBean result) {
                // Reloads whatever the delete request returned, including null, so the list always
                // reflects the server state after a delete.
                loadCards(true);
            }
        });
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // Code 135 triggers a reload without the loading indicator.
            case 135:
                loadCards(false);
                break;
            default:
                break;
        }
    }
}
