/*
 * Shows one shop's page. initData reads the shop id from the "id" extra, places a
 * SearchSourceListFragment filtered to that shop below the header, and asks MarketViewModel for
 * the shop's details. dataObserver fills in the name and address when the details arrive and keeps
 * them in shop for the details popup; it also shows a toast for collect results. onViewClicked
 * either sends the collect request or opens ShopDetailPop.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.ShopInfoDetailBean;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.SearchSourceListFragment;
import com.tortelix.mechanicalsuser.core.vm.MarketViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.widget.pop.ShopDetailPop;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSession;

import java.util.HashMap;

/**
 * 店铺：店铺名称、地址，点“详情”弹出店铺信息，点星标收藏店铺，下面是店铺的发布
 * 店铺 id 来自 Intent 的 "id"
 */
public class ShopActivity extends AbsLifecycleActivity<MarketViewModel> {
    @BindView(R.id.shop_title_iv)
    ImageView shopTitleIv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_star_count_tv)
    TextView shopStarCountTv;
    @BindView(R.id.shop_star_iv)
    ImageView shopStarIv;
    @BindView(R.id.shop_star_ll)
    LinearLayout shopStarLl;
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    /**
     * Despite its name this is a RelativeLayout, and shopDetailIv below is a TextView;
     * onViewClicked matches on the id shop_detail_tv.
     */
    @BindView(R.id.shop_detail_tv)
    RelativeLayout shopDetailTv;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.shop_rl)
    RelativeLayout shopRl;
    @BindView(R.id.shop_detail_iv)
    TextView shopDetailIv;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Holds -1 when the Intent has no "id" extra, and that value is still sent to the fragment and
     * to both requests.
     */
    private int shopId;
    /**
     * null until the first detail response that carries data; the details popup is skipped while
     * it is null.
     */
    private ShopInfoDetailBean.DataEntity shop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        shopId = getIntent().getIntExtra("id", -1);
        initTitleBar();
        setTitleText("店铺");
        SearchSourceListFragment fragment = new SearchSourceListFragment();
        Bundle args = new Bundle();
        // The fragment gets "isShowImg" 0 and "shopsId", not the "type"/"getType" pair that
        // SourceTradingActivity passes.
        args.putInt("isShowImg", 0);
        args.putInt("shopsId", shopId);
        fragment.setArguments(args);
        replaceFragment(fragment, R.id.fragment_layout);
        loadShop();
    }

    private void loadShop() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", shopId);
        // The detail load and the collect request both send the current user's id together with
        // the token from AppState.
        params.put("userId", UserSession.getInstance.getUserId(this));
        viewModel.loadShopInfoDetail(AppState.getToken(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getShopInfoDetail().observe(this, new Observer<ShopInfoDetailBean>() {
            @Override
            public void onChanged(@Nullable ShopInfoDetailBean bean) {
                // A missing response, or one without data, leaves the displayed name and address
                // and the cached shop unchanged.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                shop = bean.getData();
                shopNameTv.setText(shop.getShopName());
                shopAddressTv.setText(shop.getShopAddress());
            }
        });
        viewModel.getBaseResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean bean) {
                // Any non-null result shows the collect toast, whatever the bean holds.
                if (bean != null) {
                    ToastUtils.showShortToast("收藏成功！");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_star_ll:
                // 收藏店铺
                HashMap<String, Object> map = new HashMap<>();
                // The request always sends collectionType 2 together with this page's shop id.
                map.put("shopsId", shopId);
                map.put("collectionType", 2);
                map.put("userId", UserSession.getInstance.getUserId(this));
                viewModel.loadBaseResult(AppState.getToken(), map);
                break;
            case R.id.shop_detail_tv:
                if (shop != null) {
                    // The popup opens below rl, the view bound to R.id.rl, and is built from the
                    // cached detail data.
                    new ShopDetailPop(this, shop).showAsDropDown(rl);
                }
                break;
            default:
                break;
        }
    }
}
