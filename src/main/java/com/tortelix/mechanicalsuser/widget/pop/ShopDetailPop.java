/*
 * A full-width popup showing one shop's details. The constructor inflates pop_shop_detail and
 * binds its views. It then sets up the window and fills the text views and the image strip from
 * the given shop data. Tapping the delete row dismisses it. showAsDropDown places the popup by
 * hand on API level 24 and defers to PopupWindow on other levels.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ShopInfoDetailBean;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.adapter.GuideAdapter;
import com.tortelix.mechanicalsuser.widget.HorizontalListView;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailPop extends PopupWindow {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.vsl)
    NestedScrollView vsl;
    @BindView(R.id.horizon_listview)
    HorizontalListView horizonListview;
    @BindView(R.id.pop_shop_delete_rl)
    RelativeLayout popShopDeleteRl;
    @BindView(R.id.pop_shop_detail_address)
    TextView popShopDetailAddress;
    @BindView(R.id.pop_shop_detail_time)
    TextView popShopDetailTime;
    @BindView(R.id.pop_shop_detail_services)
    TextView popShopDetailServices;
    @BindView(R.id.pop_shop_detail_synopsis_tv)
    TextView popShopDetailSynopsisTv;
    @BindView(R.id.pop_shop_detail_name_tv)
    TextView popShopDetailNameTv;
    @BindView(R.id.pop_shop_detail_phone_tv)
    TextView popShopDetailPhoneTv;
    private Activity activity;
    /**
     * Must be non-null when passed in, because bindShopInfo reads it during construction.
     */
    private ShopInfoDetailBean.DataEntity shopData = null;
    private View contentView;

    boolean pendingShow = false;

    public ShopDetailPop(Activity activity, ShopInfoDetailBean.DataEntity data) {
        super();
        this.activity = activity;
        this.shopData = data;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_shop_detail, null);
        // Binding has to come before initPopup, because bindShopInfo writes into the bound text
        // views and the list view.
        ButterKnife.bind(this, contentView);
        initPopup();
    }

    private void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent color, so only the inflated layout is visible. Focusable lets the
        // popup receive key events such as back.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        bindShopInfo();
    }

    @OnClick(R.id.pop_shop_delete_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_shop_delete_rl:
                dismiss();
                break;
        }
    }

    private void bindShopInfo() {
        ClickUtil.setText(popShopDetailAddress,shopData.getShopAddress());
        ClickUtil.setText(popShopDetailTime,shopData.getShopOpenTime());
        ClickUtil.setText(popShopDetailServices,shopData.getShopService());
        ClickUtil.setText(popShopDetailSynopsisTv,shopData.getShopProduct());
        ClickUtil.setText(popShopDetailNameTv,shopData.getPersonName());
        ClickUtil.setText(popShopDetailPhoneTv,shopData.getShopPhone());
        List<String> imgs = new ArrayList<>();
        // Only a non-empty value fills the strip. Otherwise no adapter is set on horizonListview
        // here.
        if (!TextUtils.isEmpty(shopData.getShopSmallImgs()) && shopData.getShopSmallImgs() != null) {
            // 加载小图
            String[] imgsArr = shopData.getShopSmallImgs().split(",");
            if (imgs.size() > 0) {
                imgs.clear();
            }
            // Each comma-separated entry becomes one list item. For example, "a,b" gives two
            // images, and a trailing comma adds no empty item because String.split drops trailing
            // empty strings.
            for (int k = 0; k < imgsArr.length ; k++) {
                imgs.add(imgsArr[k]);
            }
            GuideAdapter mAdapter = new GuideAdapter(activity, imgs);
            horizonListview.setAdapter(mAdapter);
        }
    }

    /**
     * A null anchor makes this a no-op on every API level.
     */
    @Override
    public void showAsDropDown(View parent) {
        // 兼容7.0
        if (parent != null) {
            // On this release the height is set to the space from the anchor's bottom edge to the
            // bottom of the display. For example, an anchor at y 200 with height 100 on a
            // 1920-pixel display gives yOffset 300 and height 1620.
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int yOffset = location[1] + parent.getHeight();
                setHeight(activity.getWindowManager().getDefaultDisplay().getHeight() - yOffset);
                // Gravity 0 is no gravity, so x and y act as screen coordinates measured from the
                // top-left. The popup starts at the anchor's left edge, just below it.
                showAtLocation(parent, 0, location[0], yOffset);
            } else {
                super.showAsDropDown(parent);
            }
        }
    }
}
