/*
 * Offers a city picker built on one RecyclerView that switches between a city list and a
 * three-column search grid. initData reads the cached city groups into allCityNames on the calling
 * thread. The list is first built by showCityList when a location update arrives or the search
 * text is cleared. Every selection passes a city name to selectCity, which looks the bean up again
 * in cityGroups and posts it over EventBus. Location starts on event code 132 or from the
 * adapter's refresh callback.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BaseRecyclerAdapter;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.holder.CityAdapter;
import com.tortelix.mechanicalsuser.core.view.activity.home.holder.CityItemAdapter;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.Message2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @descri：城市选择
 */
public class CityPickActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.city_title_search_icon)
    ImageView cityTitleSearchIcon;
    @BindView(R.id.city_title_search)
    EditText cityTitleSearch;
    @BindView(R.id.city_choose_list)
    RecyclerView cityChooseList;

    CityAdapter cityAdapter;
    CityItemAdapter searchAdapter;
    //城市列表数据
    GetOpenedCityListBean cityListBean;
    /**
     * Raw groups from the cache; findCityBean searches these to turn a chosen name back into its
     * bean.
     */
    List<GetOpenedCityListBean.DataBean> cityGroups;
    //所有城市名称
    List<String> allCityNames;
    private LocationHelper locationHelper;
    /**
     * Empty until the first location update. showCityList passes it to CityAdapter, and the
     * current-city click selects it.
     */
    String currentCity = "";
    //搜索结果
    List<String> searchResults;
    //是否在搜索
    boolean searching = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        locationHelper = new LocationHelper();
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(BDLocation location) {
                // Every location update rebuilds the whole list with the new current city.
                currentCity = location.getCity();
                showCityList();
            }
        });
        // Data is loaded before the watcher is added, so a search runs against an allCityNames
        // that is already filled.
        loadCityData();
        initView2();
    }

    /**
     * 选择城市。
     */
    private void initView2() {
        setTitle("城市选择");
        cityTitleSearch.addTextChangedListener(this);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box empties the results and rebuilds the full list. Any other text runs a
        // fresh search; for example, "州" keeps every name that contains that character.
        if (s.length() == 0 || "".equals(s.toString())) {
            if (searchResults.size() > 0) {
                searchResults.clear();
            }
            showCityList();
        } else {
            searchCity(s.toString());
        }
    }

    /**
     * 城市Item 搜索的适配器。
     */
    private void searchCity(String keyword) {
        // Guards against re-entry while a search is running; the flag is reset at the end.
        if (searching) {
            return;
        }
        searching = true;
        // The list is created on the first search and cleared in place afterwards, so the object
        // handed to CityItemAdapter then is the one refilled here.
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        } else {
            searchResults.clear();
        }
        // A null allCityNames, left by an empty cache, yields no results.
        for (int i = 0; allCityNames != null && i < allCityNames.size(); i++) {
            if (allCityNames.get(i).contains(keyword)) {
                searchResults.add(allCityNames.get(i));
            }
        }
        if (searchAdapter == null) {
            searchAdapter = new CityItemAdapter(context, searchResults);
            searchAdapter.setOnItemClickListener((v, position) -> {
                Log.e("CitySearch", "searchItems.get(position) " + searchResults.get(position));
                selectCity(searchResults.get(position));
                finish();
            });
        } else {
            searchAdapter.notifyDataSetChanged();
        }
        // The adapter and a 3-column grid are set on every search, replacing the linear list that
        // showCityList sets up.
        cityChooseList.setAdapter(searchAdapter);
        cityChooseList.setLayoutManager(new GridLayoutManager(context, 3));
        searching = false;
    }

    private void loadCityData() {
        // Runs on the calling thread. An empty cache leaves cityGroups and allCityNames null and
        // only shows a toast.
        cityListBean = (GetOpenedCityListBean) CacheManager.get(this).getAsObject("opened_city_list");
        if (null != cityListBean && null != cityListBean.getData()) {
            cityGroups = cityListBean.getData();
            allCityNames = new ArrayList<>();
            for (int i = 0; i < cityGroups.size(); i++) {
                GetOpenedCityListBean.DataBean dataBean = cityGroups.get(i);
                if (null != dataBean) {
                    List<GetOpenedCityListBean.DataBean.OpenedCityListBean> openedCityList = dataBean.getOpenedCityList();
                    for (int j = 0; j < openedCityList.size(); j++) {
                        if (null != openedCityList.get(j)) {
                            allCityNames.add(openedCityList.get(j).getCityName());
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShortToast("当前暂无开放城市");
        }
    }

    private void showCityList() {
        stateView.showContent();
        // A new CityAdapter is made on each call. Its three callbacks select a listed name by
        // position, select currentCity, and restart location.
        cityAdapter = new CityAdapter(this, currentCity, allCityNames, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectCity(allCityNames.get(position));
                finish();
            }
        }, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectCity(currentCity);
                finish();
            }
        }, new CityAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                locationHelper.start();
            }

        });
        cityChooseList.setAdapter(cityAdapter);
        cityChooseList.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void selectCity(String city) {
        // 通过事件发送所选城市
        Message2 message = new Message2(105);
        Bundle bundle = new Bundle();
        // The event carries the bean found for the name, which may be null or an empty bean, not
        // the name itself.
        bundle.putSerializable("city", findCityBean(city));
        message.setBundle(bundle);
        EventBus.getDefault().post(message);
    }

    /**
     * Returns null when nothing was cached, and an empty new bean when the name is not found.
     * break leaves only the inner loop, so later groups are still scanned and the last match wins;
     * for example, a name found in groups 0 and 2 resolves to the entry in group 2.
     */
    private GetOpenedCityListBean.DataBean.OpenedCityListBean findCityBean(String city){
        GetOpenedCityListBean.DataBean.OpenedCityListBean cityBean = new GetOpenedCityListBean.DataBean.OpenedCityListBean();

        if(null==cityGroups){
            return null;
        }
        for (int i=0;i<cityGroups.size();i++){
            GetOpenedCityListBean.DataBean dataBean = cityGroups.get(i);
            if(null!=dataBean){
                List<GetOpenedCityListBean.DataBean.OpenedCityListBean> ob = dataBean.getOpenedCityList();
                if(null!=ob){
                    for (int j=0;j<ob.size();j++){
                        GetOpenedCityListBean.DataBean.OpenedCityListBean openedCityListBean = ob.get(j);
                        if(null!=openedCityListBean && TextUtils.equals(openedCityListBean.getCityName(),city)){
                            cityBean = openedCityListBean;
                            break;
                        }
                    }
                }
            }
        }
        return cityBean;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
        locationHelper = null;
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        if (null == message2) {
            return;
        }
        // Besides the adapter's refresh callback, this event is the other trigger for location.
        if (message2.getCode() == 132) {
            locationHelper.start();
        }
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
