/*
 * Shows one page of the app guide, picked by the "page" argument. Index 0 and index 1 each reveal
 * one image; index 2 reveals the third image and the ok button. Tapping ok records in UserSession
 * that the guide was experienced, opens the login screen and finishes the host activity.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.UserSession;

public class AppGuideFragment extends BaseFragment {
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.first_img)
    ImageView firstImg;
    @BindView(R.id.second_img)
    ImageView secondImg;
    @BindView(R.id.third_img)
    ImageView thirdImg;
    /**
     * Stays 0 when no arguments are supplied, so the first image is shown.
     */
    private int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventRegistrar.register();
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("page");
        }
        showPage();
    }

    @Override
    protected void loadData() {

    }

    private void showPage() {
        // Each case makes views visible but hides none, so it depends on the layout's starting
        // visibility.
        switch (pageIndex) {
            case 0:
                firstImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                secondImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                ok.setVisibility(View.VISIBLE);
                thirdImg.setVisibility(View.VISIBLE);
                break;
            // Any other index leaves every view at its layout visibility.
            default:
        }
    }

    @OnClick(R.id.ok)
    public void onViewClicked() {
        // The flag is stored before navigating and finishing.
        UserSession.getInstance.setClickExperience(getActivity(),true);
        ActivityNavigator.launch(getActivity(), LoginNewActivity.class);
        attachedActivity.finish();
    }

}
