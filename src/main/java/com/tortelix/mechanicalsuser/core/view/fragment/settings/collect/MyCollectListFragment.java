/*
 * Shows the user's saved machinery with four filter buttons bound by ButterKnife; tapping one
 * restyles all four buttons and reloads the list for that release type. selectTab records the
 * choice and paints the chosen button with the second entry of textColors and tabBackgrounds, and
 * the other buttons with the first entry. It then calls setTabIndex, which updates the holder and
 * refreshes, sending realseType tabIndex + 1. The first lazy load selects tab 1, so the list
 * starts on release type 2.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.holder.MyCollectHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @Description:   我的收藏 list fragment
 */
public class MyCollectListFragment extends BaseListFragment<CommonModel> {




    private int[] textColors;
    private int[] tabBackgrounds;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        // tabViews copies the references in the bound fields, so they must already be bound when
        // this runs; selectTab relies on tabViews.
        initViews();
    }


    @BindView(R.id.desc_tv1)
    TextView descTv1;
    @BindView(R.id.desc_tv2)
    TextView descTv2;
    @BindView(R.id.desc_tv3)
    TextView descTv3;
    @BindView(R.id.desc_tv4)
    TextView descTv4;
    TextView[] tabViews;


    private void initViews() {
        tabViews = new TextView[]{descTv1, descTv2, descTv3, descTv4};
        // In both arrays, index 0 is the unselected style and index 1 the selected style.
        textColors = new int[]{R.color.color_999999, R.color.white};
        tabBackgrounds = new int[]{R.drawable.shape_line_gray_40, R.drawable.shape_orange_40};

    }


    @OnClick({R.id.desc_tv1, R.id.desc_tv2, R.id.desc_tv3, R.id.desc_tv4})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any tab change.
        if (ClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.desc_tv1:
                selectTab(0);
                break;
            case R.id.desc_tv2:
                selectTab(1);
                break;
            case R.id.desc_tv3:
                selectTab(2);
                break;
            case R.id.desc_tv4:
                selectTab(3);
                break;
            default:
                break;
        }
    }


    /**
     * Static, so this value is shared by every instance of this class.
     */
    protected static int defaultTab = 0;
    /**
     * Also static and shared by every instance; each selectTab call overwrites it.
     */
    protected static int currentTab = 1;


    private void selectTab(int index) {
        currentTab = index;
        int tabIndex;
        for (int i = 0; i < tabViews.length; i++) {
            // Example: index 2 gives style 1 to the third button and style 0 to the other three.
            tabIndex = i == index ? 1 : 0;
            tabViews[i].setTextColor(ViewHelper.getColorRes(attachedActivity, textColors[tabIndex]));
            tabViews[i].setBackgroundResource(tabBackgrounds[tabIndex]);
        }
        // setTabIndex retargets the holder and refreshes, so every tab tap issues a new request.
        setTabIndex(index);
    }


    MyCollectHolder holder;
    int tabIndex = 0;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // tabIndex is 0 when the adapter is built; selectTab changes it later through setTabIndex.
        holder = new MyCollectHolder(attachedActivity, tabIndex);
        adapter = AdapterFactory.getInstance().createMyCollectAdapter(holder, attachedActivity);
        return adapter;
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollections();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Selecting tab 1 here also triggers the first load, because selectTab ends in onRefresh;
        // holder must exist by then.
        selectTab(1);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCollections();
    }


    /**
     * Needs the holder from createAdapter; the refresh reloads with realseType id + 1.
     */
    public void setTabIndex(int id) {
        this.tabIndex = id;
        holder.setType(tabIndex);
        onRefresh();
    }


    private void loadCollections() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("collectionType", 1);
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("userId", UserSession.getInstance.getUserId(attachedActivity));
        // Example: tabIndex 0 sends 1, and tabIndex 3 sends 4.
        params.put("realseType", tabIndex + 1);
        viewModel.postRequest(viewModel.getApiService().getMyCollections(AppState.getToken(), params),
                (SingleCallback<MyCollectionBean>) myCollectionBean -> {
                    setRefreshing(false);
                    if (myCollectionBean != null && myCollectionBean.getData() != null) {
                        List<MyCollectionBean.DataBean.QueryResultBean> list = myCollectionBean.getData().getQueryResult();
                        if (list != null)
                            setItems(list);
                    }
                    // This runs after every response, null or not.
                    showEmptyDelayed("暂无数据");
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collection_list;
    }


}
