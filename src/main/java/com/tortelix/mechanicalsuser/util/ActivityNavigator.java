/*
 * Static helpers that build Intents for the app's screens, system settings and the picker and
 * camera flows, then start them from the given Context or Activity. Most helpers put a fixed set
 * of string or int extras that the target screen reads by key, so a key renamed here must also be
 * renamed in the receiving screen. The launch, launchWithIntent and launchIntent trio returns
 * silently on null input, while most named helpers call the Context directly. The only shared
 * state is lastPhotoPath, written by openCameraOcr before the camera starts.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.EvaluateScoreActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.WebViewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ChooseProjectListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.IdentificationActivity;
import com.lorvinix.util.ClickUtil;

public class ActivityNavigator {
    /**
     * Output file path of the latest openCameraOcr call; each call overwrites it, so code reading
     * it later sees only the most recent launch's path.
     */
    public static String lastPhotoPath = "";

    /**
     * Opens the system location source settings; context must be non-null.
     */
    public static void openLocationSettings(Context context){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Asks any app that handles ACTION_GET_CONTENT for an image of any subtype; the chosen item
     * comes back to act's onActivityResult under reqCode.
     */
    public static void pickImage(Activity act, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        act.startActivityForResult(intent, reqCode);
    }

    /**
     * 页面跳转
     */
    public static void launch(Context context, Class<?> cls) {
        // Both guards return without starting anything, so a null context or class is ignored
        // rather than throwing.
        if (context == null) return;
        if (cls == null) return;
        launchIntent(context, new Intent(context, cls));
    }

    /**
     * cls only matters when intent is null, when a plain explicit Intent for cls is built; a
     * supplied intent is started unchanged whatever it targets, so launchWithIntent(ctx, A.class,
     * intentForB) opens B.
     */
    public static void launchWithIntent(Context context, Class<?> cls, Intent intent) {
        if (context == null) return;
        if (cls == null) return;
        launchIntent(context, intent == null ? new Intent(context, cls) : intent);
    }

    /**
     * Shared end point of launch and launchWithIntent; skips the start when either argument is
     * null.
     */
    public static void launchIntent(Context context, Intent intent) {
        if (context == null) return;
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * isLogin picks the screen: true opens LoginNewActivity with only isT, false opens
     * LoginActivity with isLogin (always false in that branch) and isT.
     */
    public static void openLogin(Context context, boolean isLogin, boolean isT) {
        if(isLogin){
            Intent intent=new Intent(context,LoginNewActivity.class);
            intent.putExtra("isT",isT);
            context.startActivity(intent);
        }else{
            Intent intent=new Intent(context,LoginActivity.class);
            intent.putExtra("isLogin",isLogin);
            intent.putExtra("isT",isT);
            context.startActivity(intent);
        }

    }

    public static String getBlankText(Context context, String t){
        return "";
    }

    public static void openScanResult(Context context, boolean success, String desc, String status) {
        if (context == null) {
            return;
        }
        // desc and status go through ClickUtil.nullToEmpty before being put; success travels as a
        // boolean extra.
        desc = ClickUtil.nullToEmpty(desc);
        status = ClickUtil.nullToEmpty(status);
        Intent intent = new Intent(context, ScanSuccessOrFailActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("desc", desc);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * title and url are put unchecked; the rules helpers below build the same intent with these
     * two keys.
     */
    public static void openWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openIdentificationDefault(Context context) {
        openIdentification(context, 0);
    }

    public static void openIdentification(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentificationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Always sends type 100 and no projectId; openProjectDetailWithId is the variant that carries
     * an id.
     */
    public static void openProjectDetail(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("type", 100);
        context.startActivity(intent);
    }

    public static void openProjectDetailWithId(Context context, int type, String projectId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("type", type);
        // A null or empty projectId leaves the key absent, so the receiver finds no projectId
        // extra rather than an empty one.
        if (!TextUtils.isEmpty(projectId)) {
            intent.putExtra("projectId", projectId);
        }
        context.startActivity(intent);
    }

    /**
     * 订单评价
     */
    public static void openEvaluate(Context context, String mechanicalId, String orderId, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EvaluateScoreActivity.class);
        intent.putExtra("type", type);
        // orderId is put even when null or empty, while mechanicalId is added only when non-empty.
        intent.putExtra("orderId", orderId);
        if (!TextUtils.isEmpty(mechanicalId)) {
            intent.putExtra("mechanicalId", mechanicalId);
        }
        context.startActivity(intent);
    }

    public static void openScanForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScanActivity.class);
        // requestCode is sent both as an extra and as the request code, so ScanActivity can read
        // which request started it and its result returns under the same code.
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openScan(Activity activity, int scanType) {
        Intent intent = new Intent(activity, ScanActivity.class);
        // scanType 1 sends eventId 1061 and 2 sends 1062; any other value builds the intent but
        // starts nothing.
        switch (scanType){
            case 1:
                intent.putExtra("eventId", 1061);
                activity.startActivity(intent);
                break;
            case 2:
                intent.putExtra("eventId", 1062);
                activity.startActivity(intent);
                break;
        }

    }

    public static void openCameraOcr(Activity activity) {
        // The path is stored before launch so it is still available when the result for request
        // code 122 arrives; CameraActivity is told to write there with contentType general.
        lastPhotoPath = FileUtils.createTempImageFile(activity).getAbsolutePath();

        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", lastPhotoPath);
        intent.putExtra("contentType",  "general");
        activity.startActivityForResult(intent, 122);
    }

    /**
     * setResult must run before finish so the result reaches the caller's onActivityResult; code
     * travels under the key code.
     */
    public static void finishWithCode(Activity activity, String code, int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    /**
     * 跳转订单详情
     */
    public static void openOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 选择工地
     */
    public static void openChooseProject(Context context, int type) {
        // Passes an empty projectId string, so the extra is present but empty.
        openChooseProjectWithId(context, type, "");
    }

    public static void openChooseProjectWithId(Context context, int type, String projectId) {
        Intent intent = new Intent(context, ChooseProjectListActivity.class);
        intent.putExtra("projectId", ClickUtil.nullToEmpty(projectId));
        // Maps the caller's type to extras: 1 gives type 101, 2 gives type 100, 3 gives type 100
        // plus chooseType 107, 4 gives type 102 plus chooseType 108; any other value sends only
        // projectId.
        switch (type) {
            case 1:
                intent.putExtra("type", 101);
                break;
            case 2:
                intent.putExtra("type", 100);
                break;
            case 3:
                intent.putExtra("type", 100);
                intent.putExtra("chooseType", 107);
                break;
            case 4:
                intent.putExtra("type", 102);
                intent.putExtra("chooseType", 108);
                break;
        }
        // Because the prepared intent is non-null, launchWithIntent starts it as is; the class
        // argument only passes its null guard.
        launchWithIntent(context, ChooseProjectListActivity.class, intent);
    }

    public static void openServiceRules(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.service_desc));
        intent.putExtra("url", "https://api.app.example/user/staticHtml/rules?userType=0&descriptType=3");
        context.startActivity(intent);
    }

    /**
     * Uses the same rules query as openServiceRules and openInvoiceRules (descriptType=3); only
     * the title resource differs.
     */
    public static void openTicketRules(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.add_tic_qua_qrs));
        intent.putExtra("url", "https://api.app.example/user/staticHtml/rules?userType=0&descriptType=3");
        context.startActivity(intent);
    }

    public static void openInvoiceRules(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.invoice_xz));
        intent.putExtra("url", "https://api.app.example/user/staticHtml/rules?userType=0&descriptType=3");
        context.startActivity(intent);
    }

    /**
     * Same screen and keys as the other rules pages, but with descriptType=5.
     */
    public static void openPrivacyTerms(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.privacy_terms));
        intent.putExtra("url", "https://api.app.example/user/staticHtml/rules?userType=0&descriptType=5");
        context.startActivity(intent);
    }

    /**
     * The title here is a literal string rather than a resource, and descriptType is 0.
     */
    public static void openUserAgreement(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://api.app.example/user/staticHtml/rules?userType=0&descriptType=0");
        context.startActivity(intent);
    }

    public static void openChargeRules(Context context, String areaCode) {
        areaCode = ClickUtil.nullToEmpty(areaCode);
        Intent intent = new Intent(context, WebViewActivity.class);
        // areaCode is concatenated without URL encoding, so it must already be a valid query
        // value; the full URL is logged under rule_url before launch.
        String url = "https://api.app.example/user/staticHtml/chargeRules?userType=0&areaCode=" + areaCode;
        ViewHelper.logTest("rule_url", url);
        intent.putExtra("title", "计费规则");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openCreditRules(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "信用分规则");
        intent.putExtra("url", "https://api.app.example/user/staticHtml/rules?userType=0&descriptType=4");
        context.startActivity(intent);
    }

    public static void openMechanicalTradingDetail(Context context, String id) {
        Intent intent = new Intent(context, MechanicalTradingDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
