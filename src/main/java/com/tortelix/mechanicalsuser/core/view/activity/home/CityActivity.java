/*
 * Lets the user pick an opened city from an alphabetically indexed list with a hot-city header, a
 * search box and a location label. initViews wires the search watcher, the location listener and
 * the adapter, then loadCityList reads the cached city list on a worker thread and posts the
 * flattened result back to the UI thread. A tap in the list or in the header goes through
 * openCity, which posts the chosen bean over EventBus and closes the screen. Location tracking
 * starts only when handleEvent receives code 132.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.CityIndexAdapter;
import com.tortelix.mechanicalsuser.adapter.IndexedCityAdapter;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.Message2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * @descri：城市选择
 */
public class CityActivity extends BaseActivity implements IndexableAdapter.OnItemContentClickListener<GetOpenedCityListBean.DataBean.OpenedCityListBean>, TextWatcher {
    @BindView(R.id.city_title_search_icon)
    ImageView cityTitleSearchIcon;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.city_title_search)
    EditText cityTitleSearch;
    @BindView(R.id.lay_city)
    IndexableLayout indexableLayout;

    /**
     * The adapter shares one allCities instance. The loader reads the cities in the background,
     * adds them on the UI thread and shows them after notifyDataSetChanged.
     */
    CityIndexAdapter cityListAdapter;
    /**
     * Every non-null city from every group, filled once on the UI thread by loadCityList; search
     * filtering always starts from this full list.
     */
    List<GetOpenedCityListBean.DataBean.OpenedCityListBean> allCities;
    /**
     * Subset of allCities whose getHotCity() is 1, shown in the starred header.
     */
    List<GetOpenedCityListBean.DataBean.OpenedCityListBean> hotCities;
    LocationHelper locationHelper;
    /**
     * Empty until the first location callback, and only used to fill the label in tv.
     */
    String currentCity = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_city_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        setTitle("城市选择");
        cityTitleSearch.addTextChangedListener(this);
        locationHelper = new LocationHelper();
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(BDLocation location) {
                // Runs on each location update, so the label always shows the latest city.
                currentCity = location.getCity();
                tv.setText("当前定位城市：" + currentCity);
            }
        });
        indexableLayout.setOverlayStyle_Center();
        hotCities = new ArrayList<>();
        cityListAdapter = new CityIndexAdapter(context);
        indexableLayout.setAdapter(cityListAdapter);
        allCities = new ArrayList<>();
        // The adapter starts on the empty list, and loadCityList later adds into this same list
        // object.
        cityListAdapter.setData(allCities);
        cityListAdapter.setOnItemContentClickListener(this);
        //加载城市数据
        loadCityList();
        indexableLayout.setCompareMode(0);

        // 自定义多音字拼音
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                // Pins 重庆 to CHONG QING and 长 to CHANG. Pinyin.init is a static call, so the
                // mapping applies to later conversions anywhere in the process.
                Map<String, String[]> map = new HashMap<>();

                map.put("重庆", new String[]{"CHONG", "QING"});
                map.put("长", new String[]{"CHANG"});
                return map;
            }
        }));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds the filter from the full list on every edit. A city stays when its pinyin
        // starts with the text or its name contains it; for example, "sh" keeps a city whose
        // pinyin begins with "sh". startsWith is case-sensitive, and empty text matches every
        // city, which restores the full list.
        List<GetOpenedCityListBean.DataBean.OpenedCityListBean> halter = new ArrayList<>();
        for (GetOpenedCityListBean.DataBean.OpenedCityListBean cityList : allCities) {
            if (cityList.getPinyin().startsWith(s.toString()) || cityList.getCityName().contains(s.toString())) {
                halter.add(cityList);
            }
        }
        // From here the adapter holds halter instead of allCities; a later successful load calls
        // setData(allCities) again.
        cityListAdapter.setData(halter);
        cityListAdapter.notifyDataSetChanged();
    }

    private void loadCityList() {
        // The cache is read off the UI thread. Only the copy into the shared lists and the view
        // changes are posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetOpenedCityListBean bean = (GetOpenedCityListBean) CacheManager.get(activity).getAsObject("opened_city_list");
                if (null != bean && null != bean.getData()) {
                    List<GetOpenedCityListBean.DataBean> data = bean.getData();
                    // Results are collected in local lists first, so allCities and hotCities are
                    // only touched on the UI thread.
                    final List<GetOpenedCityListBean.DataBean.OpenedCityListBean> loadedCities = new ArrayList<>();
                    final List<GetOpenedCityListBean.DataBean.OpenedCityListBean> loadedHotCities = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        GetOpenedCityListBean.DataBean dataBean = data.get(i);
                        // Null groups and null city entries are skipped. A city with getHotCity()
                        // == 1 goes into both lists, so it appears in the index and in the header.
                        if (null != dataBean) {
                            List<GetOpenedCityListBean.DataBean.OpenedCityListBean> openedCityList = dataBean.getOpenedCityList();
                            for (int i1 = 0; i1 < openedCityList.size(); i1++) {
                                if (null != openedCityList.get(i1)) {
                                    loadedCities.add(openedCityList.get(i1));
                                    if (1 == openedCityList.get(i1).getHotCity()) {
                                        loadedHotCities.add(openedCityList.get(i1));
                                    }
                                }
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            allCities.addAll(loadedCities);
                            hotCities.addAll(loadedHotCities);
                            // The header is built over hotCities under the index key ☆ and is
                            // added once per successful load.
                            IndexedCityAdapter header = new IndexedCityAdapter(context, "☆", "☆  热门城市", hotCities);
                            indexableLayout.addHeaderAdapter(header);
                            header.setOnHeaderListener(new IndexedCityAdapter.OnCityClickListener() {
                                @Override
                                public void onCityClick(GetOpenedCityListBean.DataBean.OpenedCityListBean bean) {
                                    openCity(bean);
                                }
                            });
                            cityListAdapter.setData(allCities);
                            cityListAdapter.notifyDataSetChanged();
                            // Content is shown only on this success path; the branch for a missing
                            // cache only shows a toast.
                            stateView.showContent();

                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("当前暂无开放城市");
                        }
                    });
                }

            }
        }).start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        openCity(entity);
    }

    /**
     * Shared by list and header clicks. The bean travels as a Serializable under "city" in a
     * Message2 with code 105, and then the screen finishes.
     */
    private void openCity(GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        // 通过事件发送所选城市
        Message2 message = new Message2(105);
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", entity);
        message.setBundle(bundle);
        EventBus.getDefault().post(message);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before dropping the helper reference.
        locationHelper.stop();
        locationHelper = null;
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        if (null == message2) {
            return;
        }
        // initViews only creates the helper and its listener; this event is what starts location.
        if (message2.getCode() == 132) {
            locationHelper.start();
        }
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
