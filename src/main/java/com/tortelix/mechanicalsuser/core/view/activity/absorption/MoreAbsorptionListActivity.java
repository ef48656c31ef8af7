/*
 * Lists sites around the user's city in a fragment, and can also act as a site picker when started
 * with type 1. initData creates the fragment, but the fragment is attached only when the first
 * location fix with a non-empty city arrives. That fix supplies the fragment's city code and
 * coordinates. Tapping the city row opens the city picker, and a code-105 event then updates the
 * shown city and the fragment's location. In picker mode, a list selection fills the site fields,
 * and the right title button posts them as a code-1052 EventBus message before the screen
 * finishes.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.CityActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.MoreAbsorptionListFragment;
import com.tortelix.mechanicalsuser.util.AddressUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MoreAbsorptionListActivity extends AbsLifecycleActivity {
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    @BindView(R.id.home_city_ll)
    LinearLayout homeCityLl;
    /**
     * Stays true until the first usable location fix has been handled, so the fragment gets its
     * arguments and is attached only once.
     */
    private boolean cityLocated = true;
    //选中的消纳场
    private int siteId;
    /**
     * The confirm check reads this flag rather than siteId, whose default of 0 is also a possible
     * stored value.
     */
    private boolean siteSelected;
    private String siteName;
    private String longitude;
    private String latitude;

    /**
     * Taken from the "type" intent extra. A value of 1 turns on picker mode, and any other value
     * only lists sites.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_absorption;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();
        setTitleText("更多消纳场");
        // Starts empty and is filled by the first location fix or by a city chosen through a
        // code-105 event.
        cityTv.setText("");

        type = getIntent().getIntExtra("type", 0);
        listFragment = new MoreAbsorptionListFragment();
        // Only in picker mode does the screen get a confirm button and keep track of the tapped
        // item.
        if (type == 1) {
            setRightTitle("确定");
            setRightTitleColor(ContextCompat.getColor(context, R.color.color_007AFF));
            listFragment.setOnItemSelectListener(new MoreAbsorptionListFragment.OnItemSelectListener() {
                @Override
                public void onItemSelect(MoreAbsorptionBean.DataBean.QueryResultBean item) {
                    siteSelected = true;
                    siteId = item.getSiteId();
                    siteName = item.getSiteName();
                    longitude = item.getLongitude();
                    latitude = item.getLatitude();
                }
            });
            // With no item selected, a hint is shown and nothing is posted.
            setTitleRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!siteSelected) {
                        ToastUtils.showShortToast("请选择消纳场");
                        return;
                    }
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("siteId", siteId);
                    data.put("siteName", siteName);
                    data.put("longitude", longitude);
                    data.put("latitude", latitude);
                    // MyAbsorptionFieldActivity posts the same code 1052 from its own confirm, and
                    // it finishes when it receives this code. A pick here therefore closes that
                    // screen as well.
                    Message2 message2 = new Message2(1052);
                    message2.setData(data);
                    EventBus.getDefault().post(message2);
                    finish();
                }
            });
        }
        //获取定位信息
        locationHelper = new LocationHelper();
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(BDLocation location) {
                if (location == null) {
                    return;
                }
                // Fixes without a city name are skipped, and every fix after the first usable one
                // is ignored because cityLocated becomes false.
                if (!TextUtils.isEmpty(location.getCity()) && cityLocated) {
                    cityLocated = false;
                    cityTv.setText(location.getCity());
                    Bundle bundle = new Bundle();
                    bundle.putString("cityCode", AddressUtil.getCityCode(location.getProvince(), location.getCity(), context));
                    // The doubles become strings by concatenation. For example, a longitude of
                    // 116.4 is stored as "116.4".
                    bundle.putString("longitude", "" + location.getLongitude());
                    bundle.putString("latitude", "" + location.getLatitude());
                    // The "type" key is present only in picker mode, so in browse mode the
                    // fragment finds no such argument.
                    if (type == 1) {
                        bundle.putInt("type", type);
                    }
                    // The arguments are set before replaceFragment attaches the fragment.
                    listFragment.setArguments(bundle);
                    replaceFragment(listFragment, R.id.fragment_content);
                }
            }

        });
    }

    @Override
    public void handleEvent(Message2 message2) {
        if (message2 == null) {
            return;
        }
        // Code 105 carries the chosen city under the bundle key "city". A cityId of 0 shows a "not
        // open yet" toast, but the fragment is still updated with the id string "0".
        if (message2.getCode() == 105) {
            GetOpenedCityListBean.DataBean.OpenedCityListBean cityListBean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message2.getBundle().get("city");
            cityTv.setText(cityListBean.getCityName());
            if (cityListBean.getCityId() == 0){
                ToastUtils.showShortToast("当前城市暂未开放");
            }
            listFragment.updateLocation("" + cityListBean.getCityId(), cityListBean.getLon(), cityListBean.getLat());
        }
    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @OnClick(R.id.home_city_ll)
    public void onViewClicked() {
        // A city chosen there comes back through handleEvent as a code-105 event.
        startActivity2(CityActivity.class);
    }

    private LocationHelper locationHelper;

    private MoreAbsorptionListFragment listFragment;

}
