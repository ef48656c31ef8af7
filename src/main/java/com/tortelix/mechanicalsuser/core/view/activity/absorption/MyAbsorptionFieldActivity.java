/*
 * Shows the user's own sites in a fragment below a banner carousel, and becomes a site picker when
 * started with type TYPE_CHOOSE_SITE. initData reads the mode, asks the view model for banner data
 * and attaches the fragment. The banner is filled later by the observer set up in dataObserver. In
 * picker mode, a fragment selection fills the site fields and recolors the confirm button.
 * Confirming posts a code-1052 EventBus message with the site data and finishes the screen. A pick
 * made in MoreAbsorptionListActivity posts that same code, which handleEvent also treats as a
 * reason to finish.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.MyAbsorptionFieldFragment;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.banner.BannerUtil;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的消纳场地
 */
public class MyAbsorptionFieldActivity extends AbsLifecycleActivity<AbsorptionViewModel> {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.purchase_voucher_tv)
    TextView purchaseVoucherTv;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;
    @BindView(R.id.choose_more_ll)
    LinearLayout chooseMoreLl;
    @BindView(R.id.choose_more_rl)
    RelativeLayout chooseMoreRl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_absorption_field;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    private MyAbsorptionFieldFragment fieldFragment;

    /**
     * 选择消纳场
     */
    public static final int TYPE_CHOOSE_SITE = 1;

    /**
     * 0 means the plain list and TYPE_CHOOSE_SITE means picker mode. Any other value leaves the
     * title unset and gives the fragment no arguments.
     */
    private int mode = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();
        super.initData(savedInstanceState);
        stateView.showContent();
        mode = getIntent().getIntExtra("type",0);
        //加载轮播图
        loadBanners();
        fieldFragment = new MyAbsorptionFieldFragment();
        if (mode == 0) {
            setTitleText("消纳场");
        } else if (mode == TYPE_CHOOSE_SITE){
            setTitleText("选择消纳场");
            // The confirm button stays gray until a site with a name is chosen. The purchase entry
            // is hidden and the "choose more" row is shown.
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setBackgroundResource(R.drawable.shape_gray_15);
            purchaseVoucherTv.setVisibility(View.GONE);
            chooseMoreLl.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putInt("type",mode);
            fieldFragment.setArguments(bundle);
            fieldFragment.setOnSiteSelectListener(new MyAbsorptionFieldFragment.OnSiteSelectListener() {
                @Override
                public void onSiteSelect(MyAbsorptionListBean.DataBean.MySiteListDataBean item) {
                    // A selection without a name turns the button gray again but keeps the fields
                    // from any earlier named pick. The confirm check reads siteName, so that
                    // earlier pick still passes.
                    if (!TextUtils.isEmpty(item.getSiteName())){
                        sureTv.setBackgroundResource(R.drawable.shape_default_blue);
                        siteId = item.getSiteId();
                        siteName = item.getSiteName();
                        longitude = item.getLongitude();
                        latitude = item.getLatitude();
                    }else {
                        sureTv.setBackgroundResource(R.drawable.shape_gray_15);
                    }

                }
            });

        }
        // The fragment is attached in both modes, but it receives the "type" argument only in
        // picker mode.
        replaceFragment(fieldFragment, R.id.fragment_content);
    }

    /**
     * 获得banner内容
     */
    private void loadBanners() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bannerTypeId", 2);
        data.put("disabled", 1);
        // The result arrives through getBannerData, which dataObserver observes.
        viewModel.loadBannerData(data);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        // The observer is raw, so each value is cast to BannerData before use.
        viewModel.getBannerData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    updateBanners((BannerData) data);
                }

                public void updateBanners(@Nullable BannerData data) {
                    // A missing data body or an empty result list leaves the banner as it was.
                    if (data.getData() != null && data.getData().getQueryResult() != null) {
                        List<BannerData.DataBean.QueryResultBean> bannerList = data.getData().getQueryResult();
                        final List<String> images = new ArrayList<>();
                        final List<String> titles = new ArrayList<>();
                        List<String> redirectUrls = new ArrayList<>();
                        for (BannerData.DataBean.QueryResultBean bean : bannerList) {
                            // Only entries with an image, a link and a title are kept, so the
                            // three lists stay aligned by index. For example, three entries where
                            // one has no link give two slides.
                            if (!TextUtils.isEmpty(bean.getImgUrl()) && !TextUtils.isEmpty(bean.getLinkUrl()) && !TextUtils.isEmpty(bean.getTitle())) {
                                images.add(bean.getImgUrl());
                                titles.add(bean.getTitle());
                                redirectUrls.add(bean.getLinkUrl());
                            }
                        }
                        BannerUtil.setupBanner(activity, banner, images, titles, redirectUrls);
                    }

                }
            });


    }

    //选中的消纳场
    private int siteId;
    private String siteName;
    private String longitude;
    private String latitude;


    @OnClick({R.id.purchase_voucher_tv, R.id.choose_more_ll,R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_voucher_tv:
                // Starts the list without a type, so it opens in browse mode even when this screen
                // is a picker.
                startActivity2(MoreAbsorptionListActivity.class);
                break;
            case R.id.choose_more_ll:
                Intent intent = new Intent(activity,MoreAbsorptionListActivity.class);
                // Passes the current mode on. With mode 1, the list becomes a picker whose confirm
                // posts code 1052.
                intent.putExtra("type",mode);
                startActivity(intent);
                break;
            case R.id.sure_tv:
                // An empty siteName stands for "nothing chosen", because siteId defaults to 0.
                if (TextUtils.isEmpty(siteName)){
                    ToastUtils.showShortToast("请选择消纳场");
                    return;
                }
                HashMap<String, Object> data = new HashMap<>();
                data.put("siteId", siteId);
                data.put("siteName", siteName);
                data.put("longitude", longitude);
                data.put("latitude", latitude);
                // The payload keys match those posted by MoreAbsorptionListActivity, so a receiver
                // handles both sources the same way.
                Message2 message2 = new Message2(1052);
                message2.setData(data);
                EventBus.getDefault().post(message2);
                finish();
                break;
        }
    }

    @Override
    public void handleEvent(Message2 message2) {
        if (message2 == null) {
            return;
        }
        // Code 1052 is what MoreAbsorptionListActivity posts on confirm, so a pick made there also
        // closes this screen.
        if (message2.getCode() == 1052) {
            finish();
        }
    }
}
