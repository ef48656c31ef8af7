/*
 * Shows one page of the user's releases for a single release type, taken from the "type" argument,
 * and lets the user edit an entry, change its listing or delete it. loadData picks the source from
 * onSale: loadMarketReleases when true, loadShopSources otherwise. Both sources advance pageNo
 * while the server reports more pages, and both feed setItems. Row actions arrive through the
 * SoldOutHolder callback, which records selectedBean and then refreshes, opens the publish screen,
 * or asks for confirmation before changeStatus posts the update and refreshes. A publish-result
 * event whose code matches this release type also refreshes the list.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.MyStoreBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchSourceBean;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.PublishBuyMechanicalActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.holder.SoldOutHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.tqzhang.stateview.stateview.BaseStateControl;

import java.util.HashMap;
import java.util.List;

public class SoldOutListFragment extends BaseListFragment<CommonModel> {

    /**
     * Copied into the holder in createAdapter, and read again by loadData, the action switch and
     * changeStatus, so it must be set before the adapter is created; SoldOutFragment sets it
     * before adding the page.
     */
    public boolean onSale = true;

    private SoldOutHolder holder;
    /**
     * One-based release type from the "type" argument; subtracting one gives the index used for
     * the publish screen and for publishResultCodes.
     */
    int releaseType = 1;
    /**
     * Read from the "id" argument in initViews; Bundle.getInt yields 0 when that key is absent.
     */
    int userId = 0;
    /**
     * Called after a market-releases page arrives, with the shop info from the response and
     * whether that page held any items.
     */
    public interface OnShopsLoadedListener {
        void onShopsLoaded(MyStoreBean.DataEntity.UserShopsVoEntity shopsVoEntity, boolean hasItems);
    }

    OnShopsLoadedListener shopsListener;
    /**
     * Row that the last holder action targeted; changeStatus sends its id, so it must be set
     * before a confirmation is accepted.
     */
    NewMechanicalBean selectedBean;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // getArguments must be non-null here; SoldOutFragment gives every page a bundle containing
        // "type".
        Bundle argument = getArguments();
        releaseType = argument.getInt("type");
        holder = new SoldOutHolder(attachedActivity);
        holder.onSale = onSale;
        // The callback index selects the action: 0 shows loading and refreshes, 1 edits, 2 changes
        // the listing, 3 deletes.
        holder.init(releaseType, (index, bean) -> {
            selectedBean = bean;
            switch (index) {
                case 0:
                    showLoading();
                    onRefresh();
                    break;
                // 编辑
                case 1:
                    // The publish screen takes a zero-based type, so release type 2 opens it with
                    // 1.
                    openPublishActivity(releaseType - 1, bean.getMachineTypeName(), bean);
                    break;
                // 上架/下架
                case 2:
                    // A listed entry (onSale true) confirms with label index 0, an unlisted one
                    // with index 1; both end in changeStatus(true).
                    confirmAction(onSale ? 0 : 1);

                    break;
                // 删除
                case 3:
                    confirmAction(2);
                    break;
            }
        });
        return AdapterFactory.getInstance().createSoldOutAdapter(attachedActivity, holder);
    }


    private void openPublishActivity(int type, String name, NewMechanicalBean mechanicalBean) {
        Intent intent = new Intent(attachedActivity, PublishBuyMechanicalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("bean", mechanicalBean);
        startActivity(intent);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(attachedActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        userId = getArguments().getInt("id");
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The pull indicator is closed before the request is sent, not when the data arrives.
        setRefreshing(false);
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadData();
    }

    @Override
    protected void showState(Class<? extends  BaseStateControl> cls, Object view) {
    }

    /**
     * Asks for page pageNo with 20 items; pageNo moves on while the server reports more pages. The
     * listener gets the shop info and whether any items came back. It is not called when the
     * response or its data is null.
     */
    private void loadMarketReleases() {
        // The shared query fields come from buildQueryParams, and the paging and type keys are
        // added on top of them.
        HashMap<String, Object> params = buildQueryParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("realeseType", releaseType);
        viewModel.postRequest(viewModel.getApiService().getMyStoreReleases(AppState.getToken(), params),
                (SingleCallback<MyStoreBean>) bean -> {
                    if (bean != null && bean.getData() != null) {
                        MyStoreBean.DataEntity dataEntity = bean.getData();
                        // Example: pageNo 1 with pageCount 3 moves pageNo to 2 and sets loadState
                        // 1, meaning more pages remain; at pageNo 3, loadState becomes 0.
                        if (pageNo < dataEntity.getPageCount()) {
                            pageNo++;
                            loadState = 1;
                        } else {
                            loadState = 0;
                        }
                        List<NewMechanicalBean> list = dataEntity.getMarketReleaseVoList();
                        if (list != null && !list.isEmpty()) {
                            showList();
                            setItems(list);
                            if (shopsListener != null)
                                shopsListener.onShopsLoaded(dataEntity.getUserShopsVo(), true);
                        } else {
                            // An empty page still reports to the listener, with false, so the host
                            // receives the shop info even when no items came back.
                            showEmpty("暂无数据");
                            if (shopsListener != null)
                                shopsListener.onShopsLoaded(dataEntity.getUserShopsVo(), false);
                        }

                    } else {
                        showEmpty("暂无数据");
                    }

                });
    }


    protected void loadData() {
        // The source is chosen on each call, so a later change to onSale switches the source at
        // the next refresh.
        if (onSale)
            loadMarketReleases();
        else
            loadShopSources();
    }

    private void loadShopSources() {
        HashMap<String, Object> params = buildQueryParams();
        // AppState.getPersonData() must be non-null here.
        params.put("shopKeeperId", AppState.getPersonData().getUserId());
        // loadData calls this method only when onSale is false, so upperLowerStatus is always 0
        // here.
        params.put("upperLowerStatus", onSale ? 1 : 0);
        params.put("displayFlag", 1);
        params.put("realeseType", releaseType);
        viewModel.postRequest(viewModel.getApiService().searchSources(AppState.getToken(), params),
                (SingleCallback<SearchSourceBean>) searchSourceBean -> {
                    if (searchSourceBean != null && searchSourceBean.getData() != null) {
                        if (pageNo < searchSourceBean.getData().getPageCount()) {
                            pageNo++;
                            loadState = 1;
                        } else {
                            loadState = 0;
                        }
                        List<NewMechanicalBean> list = searchSourceBean.getData().getQueryResult();
                        // No showList call is made here. showEmptyDelayed below runs after every
                        // response, including a null one.
                        if (list != null)
                            setItems(list);
                    }
                    ViewHelper.logTest("list", getItemCount() + "");
                    showEmptyDelayed("暂无数据");
                });
    }

    // 改变上下架状态
    private void changeStatus(boolean changeUp) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", selectedBean.getId());
        if (changeUp) {
            params.put("upperLowerStatus", onSale ? 0 : 1);
        } else {
            // 删除
            params.put("displayFlag", 0);
        }
        viewModel.postRequest(viewModel.getApiService().updateRelease(AppState.token, params),
                (SingleCallback<BaseBean>) baseBean -> {
                    dismissLoading();
                    onRefresh();
                });
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        try {
            int code = event.getCode();
            // releaseType - 1 indexes publishResultCodes; if that index is out of range, the
            // exception is caught below and only logged.
            if (code == PublishBuyMechanicalActivity.publishResultCodes[releaseType - 1]) {
                onRefresh();
            }
        } catch (Exception e) {
            ViewHelper.logTest("SoldOutListFragment", e.toString());
        }

    }

    public void setShopsListener(OnShopsLoadedListener shopsListener) {
        this.shopsListener = shopsListener;
    }

    /**
     * index selects the label in actionLabels and decides the request: 2 means delete, and any
     * other index means a listing change.
     */
    private void confirmAction(int index) {
        String actionName = actionLabels[index];
        String hint = "确认" + actionName + "该需求吗？";
        CommonHintDialog dialog = new CommonHintDialog(hostActivity);
        // show() runs before the setters, so the colours and the content are applied to a dialog
        // that is already showing.
        dialog.show();
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setSureTextColor(R.color.color_108EE9_100);
        dialog.setContent(hint);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                if (index != 2)
                    changeStatus(true);
                else
                    // 删除
                    changeStatus(false);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * The order matters, because confirmAction indexes this array with 0, 1 or 2.
     */
    String[] actionLabels = {"下架", "上架", "删除"};
}
