/*
 * Shows one industry news article in a WebView and lets the user point, collect and share it,
 * keeping the on-screen counts in step with server replies. initData reads the article id and
 * requests the detail; the detail observer then loads the page, seeds the counts and icons, and
 * reports a view operation. Taps pass a fast-click guard and a login check before point, collect
 * or share requests reach the view model, and LiveData observers update icons and counts when
 * results return. The point, collect and report observers ignore the reply body and rely on fields
 * such as operationType, pointStatus and isCollected, so those must be set before each request is
 * sent.
 */
package com.tortelix.mechanicalsuser.core.view.activity.information;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.vm.InformationViewModel;
import com.tortelix.mechanicalsuser.util.ShareUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.ShareDialog;
import com.lorvinix.event.UserSession;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 功能：行业资讯详情-详情
 */

public class InformationDetailActivity extends AbsLifecycleActivity<InformationViewModel> {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.information_shape_count_iv)
    ImageView informationShapeCountIv;
    @BindView(R.id.information_shape_count_tv)
    TextView informationShapeCountTv;
    @BindView(R.id.information_shape_count_rl)
    RelativeLayout informationShapeCountRl;
    @BindView(R.id.information_star_count_iv)
    ImageView informationStarCountIv;
    @BindView(R.id.information_star_count_tv)
    TextView informationStarCountTv;
    @BindView(R.id.information_star_count_rl)
    RelativeLayout informationStarCountRl;
    @BindView(R.id.information_share_count_iv)
    ImageView informationShareCountIv;
    @BindView(R.id.information_share_count_tv)
    TextView informationShareCountTv;
    @BindView(R.id.information_share_count_rl)
    RelativeLayout informationShareCountRl;
    @BindView(R.id.information_detail_ll)
    LinearLayout informationDetailLl;

    /**
     * Article id from the launching intent's "id" extra, 0 when absent, sent with every request.
     */
    private int infoId = 0;

    /**
     * Server ids of this user's collect and point records, copied from the detail only when above
     * 0; pointId is sent back when undoing a point.
     */
    int collectionId = 0;
    int pointId = 0;
    /**
     * Detail kept after loading so the share dialog can read its share URL and title.
     */
    private InformationInfoResultBean.DataBean infoData = null;

    /**
     * Status and type of the last reportOperation call, read back by the query-result observer to
     * decide which count to change.
     */
    private int operationStatus = 0;
    private int operationType = 0;

    /**
     * Status of the last point request, 1 to point and 0 to undo, read by the modify-result
     * observer.
     */
    private int pointStatus = 0;

    /**
     * Local toggles flipped on tap before the request is sent, so they already hold the wanted new
     * state when the reply arrives.
     */
    boolean isPointed = false;
    boolean isCollected = false;
    boolean isShared = false;


    /**
     * Local copies of the counts, seeded from the detail and moved by one as results come in.
     */
    int pointCount = 0;
    int collectionCount = 0;
    int shareCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * The title bar's back button posts the close event before finishing, the same as a back-key
     * release in onKeyUp.
     */
    @Override
    public void initData(Bundle saveIns) {
        super.initData(saveIns);

        infoId = getIntent().getIntExtra("id", 0);
        setTitleText("行业资讯");

        loadInfo();

        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithEvent();
                finish();
            }
        });
    }

    /**
     * appClientType 0 and the user id go with the article id; the token is passed separately to
     * the view model.
     */
    private void loadInfo() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("appClientType", 0);
        params.put("id", infoId);
        params.put("userId", UserSession.getInstance.getUserId(context));
        viewModel.loadInformationResult(AppState.getToken(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // The detail result drives showDetail, which seeds the counts and record ids the other
        // observers later adjust.
        viewModel.getInformationResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                InformationInfoResultBean informationResult = (InformationInfoResultBean)o;
                onInfoLoaded(informationResult);
            }

            public void onInfoLoaded(@Nullable InformationInfoResultBean result) {
                showDetail(result.getData());
            }
        });

        viewModel.getQueryResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BaseBean queryResult = (BaseBean)o;
                onShareResult(queryResult);
            }

            // Only types 2 and 3 change the screen; the view report sent after loading (type 1)
            // leaves everything as it is. For type 3, a share count of 5 becomes 6.
            public void onShareResult(@Nullable BaseBean result) {
                if (operationType == 2) {
                    if (operationStatus == 0) {
                        informationShapeCountIv.setImageResource(R.mipmap.shape_act);
                        pointCount--;
                    } else if (operationStatus == 1) {
                        informationShapeCountIv.setImageResource(R.mipmap.shape_not);
                        pointCount++;
                    }
                    informationShapeCountTv.setText(pointCount + "");
                } else if (operationType == 3) {
                    shareCount++;
                    informationShareCountTv.setText(shareCount + "");
                }
            }
        });
        viewModel.getModifyResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BaseBean modifyResult = (BaseBean)o;
                onPointResult(modifyResult);
            }

            // pointStatus 1 means a point was added: shape_not icon and count plus one, e.g. 10 to
            // 11; 0 means it was removed: shape_act icon and count minus one.
            public void onPointResult(@Nullable BaseBean result) {

                if (pointStatus == 0) {
                    informationShapeCountIv.setImageResource(R.mipmap.shape_act);
                    pointCount--;
                } else if (pointStatus == 1) {
                    informationShapeCountIv.setImageResource(R.mipmap.shape_not);
                    pointCount++;
                }
                informationShapeCountTv.setText(pointCount + "");

            }
        });


        viewModel.getSaveResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BaseBean saveResult = (BaseBean)o;
                onCollectResult(saveResult);
            }

            // isCollected was flipped before the request, so true here means the user just
            // collected: success toast, star_not icon, count plus one; false shows the cancel
            // toast, star_act icon and count minus one.
            public void onCollectResult(@Nullable BaseBean result) {
                if (isCollected) {
                    ToastUtils.showCustomToast(activity, R.mipmap.star_success, "收藏成功");
                    informationStarCountIv.setImageResource(R.mipmap.star_not);
                    collectionCount++;
                    informationStarCountTv.setText(collectionCount + "");
                } else {
                    ToastUtils.showCustomToast(activity, R.mipmap.star_defeat, "取消收藏");
                    informationStarCountIv.setImageResource(R.mipmap.star_act);
                    collectionCount--;
                    informationStarCountTv.setText(collectionCount + "");
                }
            }
        });
    }

    /**
     * Runs once per detail result; JavaScript is turned on for the article page, and the loading
     * indicator is dismissed when the page finishes.
     */
    private void showDetail(InformationInfoResultBean.DataBean data) {
        infoData = data;

        String url = ClickUtil.nullToEmpty(data.getInforUrl());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());


        // The counts are ints, so appending "" always gives text such as "0"; the int copies below
        // are what later results adjust.
        informationShapeCountTv.setText(nullToEmpty(data.getPointCount() + ""));
        pointCount = data.getPointCount();
        informationStarCountTv.setText(nullToEmpty(data.getCollectionCount() + ""));
        collectionCount = data.getCollectionCount();
        informationShareCountTv.setText(nullToEmpty(data.getShareCount() + ""));
        shareCount = data.getShareCount();

        // A positive id from the server means this user already has a record: the shape_not or
        // star_not icon marks it, as in the result observers, and the id is kept; otherwise the
        // act icon is shown.
        if (data.getPointId() > 0) {
            isPointed = true;
            informationShapeCountIv.setImageResource(R.mipmap.shape_not);
            pointId = data.getPointId();
        } else {
            isPointed = false;
            informationShapeCountIv.setImageResource(R.mipmap.shape_act);
        }
        if (data.getCollectionId() > 0) {
            isCollected = true;
            informationStarCountIv.setImageResource(R.mipmap.star_not);
            collectionId = data.getCollectionId();
        } else {
            isCollected = false;
            informationStarCountIv.setImageResource(R.mipmap.star_act);
        }

        // Reports status 1, type 1 for this article once the detail has arrived; its query result
        // does not change the screen.
        reportOperation(1, 1);

    }

    /**
     * Records status and type before sending, because the query-result observer has only these
     * fields to tell which report it answers.
     */
    private void reportOperation(int status, int type) {
        operationStatus = status;
        operationType = type;
        HashMap<String, Object> params = new HashMap<>();
        params.put("inforId", infoId);
        params.put("operationStatus", status);
        params.put("operationType", type);
        viewModel.submitInformation(params);
    }

    private String nullToEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    /**
     * Back first walks the page's own history. The early return skips super.onKeyDown, where
     * back-key tracking starts, so the key-up that follows is not tracked and onKeyUp does not
     * close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.information_shape_count_rl, R.id.information_star_count_rl, R.id.information_share_count_rl})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before the login check runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The chosen action runs only inside the login callback; the captured view id selects
        // which one.
        ViewHelper.checkLogin(this, true, result -> {
            switch (view.getId()) {
                case R.id.information_shape_count_rl:
                    onPointClicked();
                    break;
                case R.id.information_star_count_rl:
                    onCollectClicked();
                    break;
                case R.id.information_share_count_rl:
                    showShareDialog();
                    break;
            }
        });
    }


    /**
     * isPointed flips before the token check, so the new state decides between 1 (point) and 0
     * (undo).
     */
    private void onPointClicked() {
        isPointed = !isPointed;
        if (TextUtils.isEmpty(AppState.getToken())) {
            showHintDialog("您还未登录，请先登录");
        } else {
            if (isPointed) {
                requestPoint(1);
            } else {
                requestPoint(0);
            }
        }
    }

    /**
     * pointType is 3 in every request; the record id is added only for an undo (status 0), taken
     * from the pointId in the detail.
     */
    private void requestPoint(int status) {
        pointStatus = status;
        int userId = (int)UserSession.getInstance.getUserId(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("inforId", infoId);
        params.put("pointType", 3);
        params.put("userId", userId);
        if (status == 0) {
            params.put("id", pointId);
        }
        params.put("pointStatus", status);
        viewModel.updateInformation(AppState.getToken(), params);
    }


    /**
     * isCollected flips first, so true means a new collect, whose request also carries
     * collectionType 3; the save-result observer reads the same flag to pick the toast and icon.
     */
    private void onCollectClicked() {
        isCollected = !isCollected;
        if (TextUtils.isEmpty(AppState.getToken())) {
            showHintDialog("您还未登录，请先登录");
        } else {
            int userId = (int)UserSession.getInstance.getUserId(activity);
            if (isCollected) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("informationId", infoId);
                params.put("userId", userId);
                params.put("collectionType", 3);
                viewModel.deleteInformation(AppState.getToken(), params);
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                params.put("informationId", infoId);
                viewModel.deleteInformation(AppState.getToken(), params);
            }
        }
    }

    /**
     * Flips isShared and moves the share icon and count by one locally, without sending a request.
     */
    private void toggleShare() {
        isShared = !isShared;
        if (isShared) {
            informationShareCountIv.setImageResource(R.mipmap.share_not);
            shareCount++;
        } else {
            informationShareCountIv.setImageResource(R.mipmap.share_act);
            shareCount--;
        }
        informationShareCountTv.setText(shareCount + "");


    }

    /**
     * Sharing needs a token; the dialog's callback passes the chosen medium, the detail's share
     * URL and its title to ShareUtils.shareIfInstalled.
     */
    private void showShareDialog() {
        if (TextUtils.isEmpty(AppState.getToken())) {
            showHintDialog("您还未登录，请先登录");
        } else {
            String url = "https://api.example/user/staticHtml/information?id=" + infoId + "&userType=0";
            new ShareDialog(activity, shareMedia -> ShareUtils.shareIfInstalled(activity, infoData.getShareInforUrl(), shareMedia, infoData.getTitle()));
        }
    }

    /**
     * Both buttons dismiss the loading indicator; only the confirm button opens the login screen.
     */
    private void showHintDialog(String content) {
        CommonHintDialog hintDialog = new CommonHintDialog(activity);
        hintDialog.show();
        hintDialog.setCancelTextColor(R.color.color_999999);
        hintDialog.setSureTextColor(R.color.color_108EE9_100);
        hintDialog.setContent(content);
        hintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                InformationDetailActivity.this.dismissLoading();
            }

            @Override
            public void onSureClick() {
                InformationDetailActivity.this.dismissLoading();
                InformationDetailActivity.this.startActivity2(LoginNewActivity.class);
            }
        });
    }

    /**
     * Event code 113 sends a type 3 report, whose query result adds one to the share count.
     */
    @Override
    public void handleEvent(Message2 event) {
        super.handleEvent(event);
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 113:
                reportOperation(1, 3);
                break;
        }
    }

    /**
     * Closes only on a tracked, uncancelled back release, one whose key-down reached
     * super.onKeyDown, and posts the close event before finishing.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            postCloseEvent();
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Static wrapper used by the title bar's back handler.
     */
    static void closeWithEvent() {
        postCloseEvent();
    }

    /**
     * Posts a Message2 with code 1066 on the default EventBus each time this screen closes.
     */
    private static void postCloseEvent() {
        Message2 message = new Message2(1066);
        EventBus.getDefault().post(message);
    }
}
