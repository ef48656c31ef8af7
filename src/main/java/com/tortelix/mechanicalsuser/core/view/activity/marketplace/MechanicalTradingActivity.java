/*
 * Market screen with a banner, four filter tabs above a result list fragment, and an add button
 * for new listings. initViews adds SearchSourceListFragment, wires the tabs and requests banners
 * and tab data. dataObserver caches tab and city data in CacheManager and fills the banner. Tabs 0
 * to 2 open a pull-down list, and tab 3 opens a three-column filter. Each choice reads the cached
 * SearchTabBean, turns the tab labels into category, machine type and brand ids, and asks the
 * fragment to reload. When that cache is missing the screen posts event 1096, and handleEvent
 * answers it by requesting tabs again.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.QueryTypeMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.SearchSourceListFragment;
import com.tortelix.mechanicalsuser.core.vm.MarketViewModel;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.banner.BannerUtil;
import com.tortelix.mechanicalsuser.widget.pop.ChoosePublicationTypeDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MechanicalTradingActivity extends AbsLifecycleActivity<MarketViewModel> {


    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;
    @BindView(R.id.item_rl3)
    RelativeLayout itemRl3;
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;


    /**
     * Publication categories. This stays null until loadTypeMechanical returns, and onViewClicked
     * uses that to decide whether to fetch first.
     */
    List<QueryTypeMechanicalBean.DataBean> categories;
    // 筛选项状态
    String[] tabDefaults = {"", "", "", ""};
    String[] filterDefaults = {"", "", ""};
    /**
     * The tab whose popup is open. It is set on click before the popup appears, and
     * arrowResetListener reads it to restore that tab's colour and arrow.
     */
    private TextView currentTab;
    private SearchSourceListFragment searchFragment;
    private TextView[] tabViews;
    /**
     * Selected row per tab, passed to the pull-down so it opens on the current choice. Tab 0
     * starts at 1 and the others start at 0.
     */
    int[] selectedIndexes;
    boolean selectionFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mechanical_trading;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        ViewHelper.setupTitleBar(this, titleLayout, "", true);
        initViews();
    }

    private void initViews() {
        selectedIndexes = new int[4];
        selectedIndexes[0] = 1;
        // The fragment must exist before any tab can be tapped, since every choice ends in a
        // refresh call on it.
        searchFragment = new SearchSourceListFragment();
        Bundle arg = new Bundle();
        arg.putInt("isShowImg", 1);
        arg.putInt("type", 2);
        arg.putInt("getType", 1);
        searchFragment.setArguments(arg);
        replaceFragment(searchFragment, R.id.fragment_layout);
        // The third tab's row stays hidden until a choice makes showOptionPopup compute category
        // 2.
        setViewVisible(itemRl3, false);

        tabViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};
        for (int i = 0; i < tabViews.length; i++) {
            setupTab(tabViews[i], i);
        }
        loadBanners();
        // The getTabs observer stores the result in CacheManager, where the tab callbacks look for
        // a SearchTabBean.
        viewModel.loadTabs();
    }

    /**
     * 1096：筛选项缓存缺失时各页面发出，重新拉取；1095：发布页的城市缓存缺失时发出，拉取地域树
     * （代码里没有根节点 id，不带 id 请求）
     */
    @Override
    public void handleEvent(Message2 message) {
        if (message != null && message.getCode() == 1096) {
            viewModel.loadTabs();
        } else if (message != null && message.getCode() == 1095) {
            viewModel.loadWholeCity(null);
        }
    }

    private void loadBanners() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bannerTypeId", 1);
        map.put("disabled", 1);
        viewModel.loadBanner(map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // After onViewClicked had to fetch categories, this observer stores them and runs the
        // dialog step, so the user need not tap again.
        viewModel.getTypeMechanical().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                 onTypesLoaded((QueryTypeMechanicalBean) value);
            }

            public void onTypesLoaded(@Nullable QueryTypeMechanicalBean type) {
                if (type.getData() != null) {
                    categories = type.getData();
                    showPublicationTypeDialog();
                }
            }
        });
        viewModel.getTabs().observe(this, tabs -> {
            if (tabs != null && tabs.getData() != null) {
                // Only responses with data are cached, so a failed request leaves any earlier
                // cache in place.
                CacheManager.get(activity).put(AppConstants.searchTabListKey, tabs);
            }
        });
        viewModel.getWholeCity().observe(this, cities -> {
            if (cities != null && cities.getData() != null) {
                CacheManager.get(activity).put(AppConstants.cityListKey, cities);
            }
        });
        viewModel.getBanner().observe(this, new Observer() {
            public void onChanged(@Nullable Object value) {
                onBannerLoaded((BannerData)value);
            }

            public void onBannerLoaded(@Nullable BannerData bannerData) {
                if (bannerData.getData() != null && bannerData.getData().getQueryResult() != null) {
                    List<BannerData.DataBean.QueryResultBean> banners = bannerData.getData().getQueryResult();
                    List<String> images = new ArrayList<>();
                    List<String> titles = new ArrayList();
                    List<String> describes = new ArrayList();
                    Iterator it = banners.iterator();

                    while(it.hasNext()) {
                        BannerData.DataBean.QueryResultBean b = (BannerData.DataBean.QueryResultBean)it.next();
                        // A banner missing an image, link or title is skipped, so the three lists
                        // stay the same length and aligned by index. For example, three items with
                        // one lacking a link give two entries in each list. Link URLs go into the
                        // list passed as descriptions.
                        if (!TextUtils.isEmpty(b.getImgUrl()) && !TextUtils.isEmpty(b.getLinkUrl()) && !TextUtils.isEmpty(b.getTitle())) {
                            images.add(b.getImgUrl());
                            titles.add(b.getTitle());
                            describes.add(b.getLinkUrl());
                        }
                    }

                    BannerUtil.setupBanner(activity, banner, images, titles, describes);
                }

            }
        });


    }

    /**
     * Shows the default label. On click the tab turns blue with the down_blue arrow, is recorded
     * as currentTab and opens its popup; arrowResetListener undoes the colours on dismiss.
     */
    private void setupTab(TextView view, int index) {
        setTextView(view, tabDefaults[index]);
        ViewHelper.setDebouncedClickListener(view, (View.OnClickListener) v -> {
            view.setTextColor(ContextCompat.getColor(this.context, R.color.color_007AFF));
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.down_blue), null);
            this.currentTab = view;
            showOptionPopup(index);
        });
    }


    private void showOptionPopup(int index) {
        // 最后一个为筛选
        if (index == 3) {
            showMachineFilterPopup();
            return;
        }
        // Only tabs 0 to 2 reach getOptions, because tab 3 returns above, so mapTabToType is never
        // asked for 3 from here.
        ArrayList<String> options = getOptions(index);
        // The callback saves the picked row for next time and shows its name on the tab. It then
        // rebuilds the query from the current text of all tabs, not only the tapped one.
        SearchHelper.showTradingPullPop(this, itemTypeLl, options, selectedIndexes[index], d -> {
            selectedIndexes[index] = d.getCurrentPosition();
            setTextView(tabViews[index], d.getName());
            SearchTabBean bean = (SearchTabBean) CacheManager.get(activity).getAsObject("search_tab_list");
            if (bean != null && bean.getData() != null) {
                SearchTabBean.DataEntity entity = bean.getData();
                String tab1Category = tabViews[0].getText().toString().trim();
                // Both stay 0 unless matching labels are found, and type is set only together with
                // category 2, from tab 2's label.
                int type = 0, categoryId = 0;
                if (!TextUtils.isEmpty(tab1Category)) {
                    if (tab1Category.equals("")) {
                        categoryId = 1;
                    } else if (tab1Category.equals("")) {
                        categoryId = 2;
                        // 根据第三个标签的子分类确定type
                        String subTypeTitle = tabViews[2].getText().toString().trim();
                        if (!TextUtils.isEmpty(subTypeTitle)) {
                            if (subTypeTitle.equals("")) {
                                categoryId = 2;
                                type = 1;
                            } else if (subTypeTitle.equals("")) {
                                categoryId = 2;
                                type = 2;
                            }
                        }


                    }
                    // The third tab's row is updated only when tab 0 has a label; otherwise it
                    // keeps its previous visibility.
                    setViewVisible(itemRl3, categoryId == 2);

                }
                // 根据第二个标签的名称查找机械类型id
                String tab2Name = tabViews[1].getText().toString().trim();
                // Tab 1's label is matched by name against the cached machine types, and the first
                // match gives the id; no match leaves 0. For example, a label equal to an entry
                // whose id is 7 yields machineTypeId 7.
                int machineTypeId = 0;
                if (!TextUtils.isEmpty(tab2Name)) {
                    for (int j = 0; j < entity.getMachineType().size(); j++) {
                        if (tab2Name.equals(entity.getMachineType().get(j).getName())) {
                            machineTypeId = entity.getMachineType().get(j).getId();
                            break;
                        }
                    }
                }
                // Passes the fixed 2, the computed category, machine type and type, a 0, and the
                // tab index with the picked row's position and name.
                searchFragment.refreshByTab(2, categoryId, machineTypeId, type, 0, index, d.getCurrentPosition(), d.getName());

            } else {
                ToastUtils.showShortToast("正在拉取数据");
                // Without cached tab data no refresh is issued; handleEvent reloads the tabs on
                // 1096, and the user has to pick again afterwards.
                EventBus.getDefault().post(new Message2(1096));
            }
        }, arrowResetListener);
    }

    /**
     * 显示机械品牌进行筛选
     */
    private void showMachineFilterPopup() {
        // The brand column comes from tab option type 6, and the other two columns have two fixed
        // entries each.
        List<String> right = SearchHelper.getSearchTabOptions(activity, 6);
        List<String> left = new ArrayList<>();
        left.add("");
        left.add("");

        List<String> mid = new ArrayList<>();
        mid.add("");
        mid.add("");
        // The result reuses title and url for the two fixed-column choices, and count for the
        // picked brand row, where -1 means no brand.
        SearchHelper.showSearchFiltrationPop(this, itemTypeLl, "", mid, "", left, right, filterResult -> {
            if (filterResult != null) {
                String secondFilter = filterResult.getTitle();
                String midFilter = filterResult.getUrl();
                int currentPosition = filterResult.getCount();
                String rightFilter = "";
                // For example, count 2 takes right.get(2), whose name is then looked up in the
                // cached brand list. A count of -1 leaves rightFilter empty and brandId 0.
                if (currentPosition != -1) {
                    rightFilter = right.get(currentPosition);
                }
                SearchTabBean bean = (SearchTabBean) CacheManager.get(activity).getAsObject("search_tab_list");
                if (bean != null && bean.getData() != null) {
                    SearchTabBean.DataEntity entity = bean.getData();
                    String tab1Category = tabViews[0].getText().toString().trim();
                    // Same category and machine-type lookup as in showOptionPopup, but without the
                    // sub-type and without touching the third tab's row.
                    int categoryId = 0;
                    if (!TextUtils.isEmpty(tab1Category)) {
                        if (tab1Category.equals("")) {
                            categoryId = 1;
                        } else if (tab1Category.equals("")) {
                            categoryId = 2;
                        }

                    }
                    String tab2Name = tabViews[1].getText().toString().trim();
                    int machineTypeId = 0;
                    if (!TextUtils.isEmpty(tab2Name)) {
                        for (int j = 0; j < entity.getMachineType().size(); j++) {
                            if (tab2Name.equals(entity.getMachineType().get(j).getName())) {
                                machineTypeId = entity.getMachineType().get(j).getId();
                                break;
                            }
                        }
                    }
                    // 筛选型号或者品牌
                    int brandId = 0;
                    if (!TextUtils.isEmpty(rightFilter)) {
                        for (int j = 0; j < entity.getBrand().size(); j++) {
                            if (rightFilter.equals(entity.getBrand().get(j).getName())) {
                                brandId = entity.getBrand().get(j).getId();
                                break;
                            }
                        }
                    }
                    // Unlike refreshByTab, this sends the two filter strings and the brand id
                    // instead of a tab position.
                    searchFragment.refreshByFilter(2, categoryId, machineTypeId, secondFilter, midFilter, brandId, true);
                } else {
                    ToastUtils.showShortToast("正在拉取数据");
                    EventBus.getDefault().post(new Message2(1096));
                }
            }
        }, arrowResetListener);

    }

    /**
     * Maps a tab position to the option type passed to getSearchTabOptions: 0→5, 1→7, 2→2, 3→-1.
     * Any other index is passed through unchanged.
     */
    private int mapTabToType(int tabIndex) {
        switch (tabIndex) {
            case 0:
                return 5;
            case 1:
                return 7;
            case 2:
                return 2;
            case 3:
                return -1;
            default:
                return tabIndex;
        }
    }

    private ArrayList<String> getOptions(int index) {
        return SearchHelper.getSearchTabOptions(activity, mapTabToType(index));
    }

    /**
     * Runs when any popup closes, whatever was chosen. It depends on currentTab having been set by
     * the click that opened the popup.
     */
    SearchHelper.DismissCallback arrowResetListener = new SearchHelper.DismissCallback() {
        @Override
        public void onDismiss2() {
            currentTab.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            currentTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.gray_down), null);
        }
    };


    @OnClick(R.id.add_iv)
    public void onViewClicked() {
        // If categories are loaded, the dialog step runs at once. Otherwise they are requested,
        // and the getTypeMechanical observer runs that step when they arrive.
        if (categories != null) {
            showPublicationTypeDialog();
        } else {
            viewModel.loadTypeMechanical(AppState.getToken());

        }

    }

    /**
     * Passes ViewHelper.checkLogin a callback that creates a ChoosePublicationTypeDialog for this
     * activity.
     */
    private void showPublicationTypeDialog() {
        // 判断登录状态
        ViewHelper.checkLogin(this, true,(s)->
            new ChoosePublicationTypeDialog(activity)
        );
    }
}
