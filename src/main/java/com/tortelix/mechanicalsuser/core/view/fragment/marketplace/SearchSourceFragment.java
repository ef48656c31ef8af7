/*
 * Shows a search result list under a four-column filter bar whose third column offers the
 * districts of the device's located city. Setup requests a location and builds the list at once
 * with city id 0. The first fix carrying a city name finds that city in the cached city tree,
 * collects its district names and id, and rebuilds the list and columns with that id. Picking an
 * option relabels the column, then maps all four column texts through the cached tab and city data
 * to ids passed to listFragment.applyFilter with the host activity's keyword.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.bean.WholeCityBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.SearchSourceDetailActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.map.CoordinateChecker;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchSourceFragment extends AbsLifecycleFragment<CommonModel> {

    private SearchSourceListFragment listFragment;
    @BindView(R.id.market_fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;
    @BindView(R.id.item_type_rl4)
    RelativeLayout itemTypeRl4;
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;
    private LocationHelper locationHelper;
    int[] selectedIndexes;
    /**
     * Formatted coordinates from the latest non-null fix, rewritten on every callback.
     */
    private String latitude;
    private String longitude;
    private TextView[] itemTypeViews;
    /**
     * Starting column text; index 2 is set to the located city name before the rebuild, so the
     * third column then shows the city.
     */
    String[] defaultLabels = {"", "", "", ""};
    /**
     * Limits the city lookup and rebuild to one fix; later fixes only update the coordinates.
     */
    private boolean isFirstLocate = true;
    /**
     * Id of the located city in the cached tree, 0 until found; it goes to the list as the cityId
     * argument and limits district matching.
     */
    private int cityId = 0;
    /**
     * District names of the located city, filled once and used as the third column's options.
     */
    ArrayList<String> districtNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_marketplace;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initLocation();
        // Also runs at once so the list and columns work before any fix, at this point with cityId
        // 0.
        initViews();
    }

    private void initLocation() {
        locationHelper = new LocationHelper();
        locationHelper.requestLocation(bdLocation -> {
            if (bdLocation == null)
                return;
            // Each coordinate becomes a string by concatenation before CoordinateChecker formats
            // it.
            latitude = CoordinateChecker.formatCoordinate(bdLocation.getLatitude() + "");
            longitude = CoordinateChecker.formatCoordinate(bdLocation.getLongitude() + "");
            if (!TextUtils.isEmpty(bdLocation.getCity()) && isFirstLocate) {
                isFirstLocate = false;
                defaultLabels[2] = bdLocation.getCity();
                // If the city list is not cached, districtNames stays empty and cityId stays 0,
                // yet the views are still rebuilt with the city label.
                WholeCityBean wholeCityBean = (WholeCityBean) CacheManager.get(hostActivity).getAsObject("city_list");
                if (wholeCityBean != null && wholeCityBean.getData() != null) {
                    WholeCityBean.DataBean dataBean = wholeCityBean.getData();
                    // 找到定位城市，记录其下属区县名称和城市 id
                    for (int i = 0; i < dataBean.getChildren().size(); i++) {
                        // The tree is walked as top-level entries, then the cities under each;
                        // only the city level is compared with the located name.
                        for (int j = 0; j < dataBean.getChildren().get(i).getChildren().size(); j++) {
                            if (bdLocation.getCity().equals(dataBean.getChildren().get(i).getChildren().get(j).getName())) {
                                for (int k = 0; k < dataBean.getChildren().get(i).getChildren().get(j).getChildren().size(); k++) {
                                    districtNames.add(dataBean.getChildren().get(i).getChildren().get(j).getChildren().get(k).getName());
                                }
                                cityId = dataBean.getChildren().get(i).getChildren().get(j).getId();
                                // This break exits only the loop over cities; the scan of the
                                // remaining top-level entries continues.
                                break;
                            }
                        }
                    }
                }
                // In this class showContent is only called here; initViews then rebuilds the child
                // list so it gets the found cityId and the new labels.
                showContent();
                initViews();
            }
        });
    }

    private void initViews() {
        selectedIndexes = new int[4];
        listFragment = new SearchSourceListFragment();
        Bundle args = new Bundle();
        args.putInt("isShowImg", 0);
        args.putInt("type", 3);
        args.putInt("getType", 5);
        // 0 when no city has been located or found in the cache.
        args.putInt("cityId", cityId);
        listFragment.setArguments(args);
        replaceChildFragment(listFragment, R.id.market_fragment_layout);
        // 初始化筛选栏视图
        itemTypeViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};

        for (int i = 0; i < itemTypeViews.length; i++) {
            bindTypeView(itemTypeViews[i], i);
        }
    }

    private void bindTypeView(TextView view, int index) {
        TextViewUtil.setText(view, defaultLabels[index]);
        ViewHelper.setDebouncedClickListener(view, v -> showTypePicker(index));
    }
    public SearchSourceDetailActivity getSourceDetailActivity() {
        // Throws ClassCastException if the host is any other activity.
        return (SearchSourceDetailActivity) getActivity();
    }
    private void showTypePicker(int index) {
        ArrayList<String> items = new ArrayList<>();
        // Column 2 takes districtNames directly, not SearchHelper options; the list stays empty
        // until the located city is found in the cache.
        if (index != 2) {
            items = loadTypeItems(index);
        } else {
            items = districtNames;
        }

        this.getSourceDetailActivity().showFilterPopup(this.itemTypeLl, items, this.selectedIndexes[index], bean -> {
            // Stored first, so the next popup for this column opens on the row just chosen.
            this.selectedIndexes[index] = bean.getCurrentPosition();
            TextViewUtil.setText(this.itemTypeViews[index], bean.getName());
            SearchTabBean searchTabBean = (SearchTabBean) CacheManager.get(hostActivity).getAsObject("search_tab_list");
            // Without cached tab data the label and position still change, but a toast shows,
            // event 1096 is posted, and the method returns without filtering.
            if (searchTabBean == null) {
                ToastUtils.showShortToast("正在拉取数据");
                EventBus.getDefault().post(new Message2(1096));
                return;
            }
            WholeCityBean wholeCityBean = (WholeCityBean) CacheManager.get(hostActivity).getAsObject("city_list");

            // A missing tab payload or city list also returns without filtering, and without any
            // message.
            if (searchTabBean == null || searchTabBean.getData() == null || wholeCityBean == null || wholeCityBean.getData() == null) {
                return;
            } else {
                SearchTabBean.DataEntity data = searchTabBean.getData();
                WholeCityBean.DataBean cityData = wholeCityBean.getData();
                int orderId = 0;
                int workNature = 0;
                int areaId = 0;
                int sort = 0;
                // orderId stays 0 unless the first column's text matches one of the two branches,
                // which give 5 or 6.
                String firstText = this.itemTypeViews[0].getText().toString().trim();
                if (!TextUtils.isEmpty(firstText)) {
                    if (firstText.equals("")) {
                        orderId = 5;
                    } else if (firstText.equals("")) {
                        orderId = 6;
                    }
                }
                String fourthText = itemTypeViews[1].getText().toString().trim();
                // The second column's text is matched by exact name against the cached source
                // types; the first match's id becomes workNature, else 0.
                if (!TextUtils.isEmpty(fourthText)) {
                    for (int i = 0; i < data.getSourceType().size(); ++i) {
                        if (fourthText.equals(data.getSourceType().get(i).getName())) {
                            workNature = data.getSourceType().get(i).getId();
                            break;
                        }
                    }
                }

                String fifthText = itemTypeViews[2].getText().toString().trim();
                if (!TextUtils.isEmpty(fifthText)) {
                    // The third column's text is tried against each top-level entry, then its
                    // cities, then those cities' districts; each break exits only its own loop,
                    // and 0 means no match.
                    for (int i = 0; i < cityData.getChildren().size(); ++i) {
                        if (fifthText.equals(cityData.getChildren().get(i).getName())) {
                            areaId = cityData.getChildren().get(i).getId();
                            break;
                        } else {
                            for (int j = 0; j < cityData.getChildren().get(i).getChildren().size(); j++) {
                                if (fifthText.equals(cityData.getChildren().get(i).getChildren().get(j).getName())) {
                                    areaId = cityData.getChildren().get(i).getChildren().get(j).getId();
                                    break;
                                } else {
                                    for (int k = 0; k < cityData.getChildren().get(i).getChildren().get(j).getChildren().size(); k++) {
                                        // 区县只在定位城市下找，别的城市的同名区县不算
                                        if (cityData.getChildren().get(i).getChildren().get(j).getId() == cityId
                                                && fifthText.equals(cityData.getChildren().get(i).getChildren().get(j).getChildren().get(k).getName())) {
                                            areaId = cityData.getChildren().get(i).getChildren().get(j).getChildren().get(k).getId();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String lastText = itemTypeViews[3].getText().toString().trim();
                // sort stays 0 when the fourth column is blank; otherwise the first column's text
                // picks 2 or 1.
                if (!TextUtils.isEmpty(lastText)) {
                    if (!firstText.equals("")) {
                        if (firstText.equals("")) {
                            sort = 2;
                        }
                    } else {
                        sort = 1;
                    }
                }
                // Passes the fixed kind 3, the derived ids, the changed column with its position,
                // and the host activity's keyword.
                listFragment.applyFilter(3, orderId, workNature, areaId, sort, index, bean.getCurrentPosition(), getSourceDetailActivity().getKeyword());
            }
        });
    }

    private ArrayList<String> loadTypeItems(int index) {
        // Options come from SearchHelper for the mapped type, not for the raw column index.
        int mappedId = mapTypeId(index);
        return SearchHelper.getSearchTabOptions(hostActivity, mappedId);
    }

    @Override
    public void handleEvent(Message2 msg) {
        super.handleEvent(msg);
        // After the base handling, code 1051 reloads the list; a null message is ignored.
        if (msg == null) return;
        if (msg.getCode() == 1051) {
            this.listFragment.onRefresh();
        }
    }

    // 将筛选列序号映射为筛选项类型
    private int mapTypeId(int index) {
        // Column 0 maps to type 0, 1 to 1, 2 to 11 and 3 to 8; any other index passes through
        // unchanged.
        switch (index) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 11;
            case 3:
                return 8;
            default:
                return index;
        }
    }
}
