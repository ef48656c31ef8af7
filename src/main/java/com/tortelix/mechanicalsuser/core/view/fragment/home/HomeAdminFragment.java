/*
 * Fills two fixed cards on an admin home screen from HomeBottomItemBean values built locally, not
 * from the view model. initViews shows the content state and then calls updateViews, which sets
 * each card's title, QR image and other fields through ViewHelper. A tap on rl2 opens project
 * selection after a fast-click check. The view fields come from HomeAdminFragment_ViewBinding, so
 * they hold views only between bind and unbind.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtil;

public class HomeAdminFragment extends AbsLifecycleFragment<CommonModel> {


    @BindView(R.id.horizontal_sv)
    HorizontalScrollView horizontalSv;
    @BindView(R.id.item1_title_tv1)
    TextView item1TitleTv1;
    @BindView(R.id.qr_code_iv1)
    ImageView qrCodeIv1;
    @BindView(R.id.status_left_iv1)
    ImageView statusLeftIv1;
    @BindView(R.id.home_admin_rl1)
    RelativeLayout homeAdminRl1;
    @BindView(R.id.status_right_iv2)
    ImageView statusRightIv2;
    @BindView(R.id.item1_title_tv2)
    TextView item1TitleTv2;
    @BindView(R.id.qr_code_iv2)
    ImageView qrCodeIv2;
    @BindView(R.id.status_left_iv)
    ImageView statusLeftIv;
    @BindView(R.id.home_admin_rl2)
    RelativeLayout homeAdminRl2;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        stateView.showContent();

        updateViews();
    }

    /**
     * The ButterKnife binding routes clicks on rl2 here; the id check keeps other views from
     * triggering navigation if more ids are added.
     */
    @OnClick(R.id.rl2)
    public void onClick(View view) {
        // Repeated taps within ClickUtil's interval are dropped so the project chooser is not
        // opened twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.rl2) {
            // Passes 1 as the second argument of openChooseProject.
            ActivityNavigator.openChooseProject(hostActivity, 1);
        }
    }

    private synchronized void updateViews() {


        // Each card gets its own new bean from createBottomItemBean, so changes to one do not
        // touch the other.
        HomeBottomItemBean bottomItemBean = createBottomItemBean();

        ViewHelper.setDecodedText(item1TitleTv1, bottomItemBean.getTitle());
        // The QR image is built from the title text, not from the bean's qrCodeStr.
        ViewHelper.loadQrCode(qrCodeIv1, bottomItemBean.getTitle());
        ViewHelper.bindHomeItemPartial(homeAdminRl1, bottomItemBean);

        HomeBottomItemBean bottomItemBean2 = createBottomItemBean();
        ViewHelper.setDecodedText(item1TitleTv2, bottomItemBean.getTitle());
        ViewHelper.loadQrCode(qrCodeIv2, bottomItemBean.getTitle());
        ViewHelper.bindHomeItemPartial(homeAdminRl2, bottomItemBean2);

    }

    private HomeBottomItemBean createBottomItemBean() {
        HomeBottomItemBean itemBean = new HomeBottomItemBean();
        itemBean.setTitle("武汉光谷国际广场1234567djakljdksjdfklajdkflasjdklfajskdfjaskdlfjaklfjk");

        // qrCodeStr is set only when AppState.value is non-zero; otherwise it keeps the bean's
        // default.
        if (AppState.value != 0) {
            itemBean.setQrCodeStr("haha");
        }
        itemBean.setPredictAllProject("100车");
        itemBean.setFinished("20车");
        itemBean.setTodayProgress("9车");
        itemBean.setTodayParticipationCar("(6/10)");


        return itemBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_admin;
    }
}
