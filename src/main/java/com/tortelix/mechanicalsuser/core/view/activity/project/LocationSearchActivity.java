/*
 * Searches Baidu POIs by keyword within one city and hands the chosen POI back to LocationActivity
 * as event code 100. The city label starts from the first location fix and is replaced when a city
 * comes back from CityActivity as event 105. Each change to the search text starts a city search,
 * and its results replace searchResults, the adapter's list. The searching flag allows one request
 * at a time: searchPoi sets it and every result callback clears it.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.CityActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.holder.LocationAdapter;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class LocationSearchActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.title_search)
    EditText titleSearch;
    @BindView(R.id.search_title_quit)
    TextView searchTitleQuit;
    @BindView(R.id.location_city)
    TextView locationCity;
    @BindView(R.id.search_location_list)
    RecyclerView searchLocationList;
    @BindView(R.id.search_location_ll)
    LinearLayout searchLocationLl;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    ArrayList<PoiInfo> searchResults;
    LocationAdapter adapter;
    private LocationHelper locationHelper;
    private boolean firstLocate = true;
    /**
     * Holds the fix's adcode or the chosen city's id and is only passed on in the result bundle;
     * the search itself uses the label's city name.
     */
    String cityCode; //选择城市
    boolean searching=false; //正在搜索


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_location_layout;
    }

    /**
     * One fast-click guard covers both the city label and the quit button.
     */
    @OnClick({R.id.location_city, R.id.search_title_quit})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.location_city:
                startActivity2(CityActivity.class);
                break;

            case R.id.search_title_quit:
                this.finish();
                break;
        }
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        if (message2 == null) return;
        if (message2.getCode() == 105) {  //选择城市
            GetOpenedCityListBean.DataBean.OpenedCityListBean openedCityListBean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message2.getBundle().get("city");
            locationCity.setText(openedCityListBean.getCityName());
            // The city id replaces cityCode, so the code passed on matches the city now shown in
            // the label.
            cityCode=openedCityListBean.getCityId()+"";
        }else if(message2.getCode()==132){  //重新定位
            // firstLocate is not reset here, so a restarted fix does not change the city label.
            locationHelper.start();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();
        // The top padding equals the status bar height, which keeps the layout below the status
        // bar.
        searchLocationLl.setPadding(0,getStatusBarHeight(),0,0);
        locationHelper = new LocationHelper();
        // Only the first fix sets the label and cityCode; later fixes change nothing.
        locationHelper.setLocationListener(location -> {
            if(firstLocate){
                firstLocate=false;
                locationCity.setText(location.getCity());
                cityCode=location.getAdCode();
            }

        });
        titleSearch.addTextChangedListener(this);
        searchResults = new ArrayList<>();
        adapter = new LocationAdapter(this, searchResults);
        // Posts the tapped POI under "area" with cityCode, the keys LocationActivity reads, then
        // closes.
        adapter.setOnItemClickListener((view, position) -> {
            Message2 message = new Message2(100);
            Bundle bundle = new Bundle();
            bundle.putParcelable("area", searchResults.get(position));
            bundle.putString("cityCode",cityCode);
            message.setBundle(bundle);
            EventBus.getDefault().post(message);
            finish();
        });
        searchLocationList.setLayoutManager(new LinearLayoutManager(this));
        searchLocationList.setAdapter(adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
       // Non-empty text starts a search; empty text clears the results and redraws the list.
       if(editable.length()!=0&&!("".equals(editable.toString()))){
           searchPoi(editable.toString());
       }else{
           if(searchResults.size()>0){
               searchResults.clear();
           }
           adapter.notifyDataSetChanged();
       }
    }

    /**
     * Without a city name it shows a toast and returns. Keystrokes made while a search is pending
     * are dropped: typing "a" then "ab" quickly searches only "a", because "ab" arrives while
     * searching is still true.
     */
    private void searchPoi(String keywords) {
        if(TextUtils.isEmpty(locationCity.getText().toString())){
            ToastUtils.showShortToast("未找到对应请求城市!");
            return;
        }
        if(searching) return;
        searching=true;
        // Each request gets its own PoiSearch and listener.
        PoiSearch poiSearch = PoiSearch.newInstance();
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.keyword(keywords);
        poiCitySearchOption.city(locationCity.getText().toString());
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                searching=false;
                // Not found, null or empty results show a toast and leave the earlier results on
                // screen.
                if (result == null
                        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                        || result.getAllPoi() == null
                        || result.getAllPoi().size() == 0) {
                    Toast.makeText(LocationSearchActivity.this, "未找到结果", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                if(searchResults.size()>0){
                    searchResults.clear();
                }
                searchResults.addAll(result.getAllPoi());
               adapter.notifyDataSetChanged();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                // The detail and indoor callbacks only release the searching flag.
                searching=false;
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                searching=false;
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                searching=false;
            }
        });
        poiSearch.searchInCity(poiCitySearchOption);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener no longer writes to this activity's views.
        locationHelper.stop();
        locationHelper = null;
    }
}
