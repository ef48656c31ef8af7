/*
 * Shares web links through the Umeng social SDK. shareIfInstalled checks that the target
 * platform's app is installed, then share2 builds a UMWeb card and starts a ShareAction with the
 * single static shareListener. A successful share reaches onShareResult, which posts Message2(113)
 * on the default EventBus; errors are only logged and cancels are ignored.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class ShareUtils {
    private static String TAG = "ShareUtils";

    static void onShareResult(SHARE_MEDIA platform) {
        postShareEvent(platform);
    }

    private static void postShareEvent(SHARE_MEDIA platform) {
        // Posted on EventBus.getDefault(), so every subscriber registered for Message2 receives
        // it.
        Message2 msg = new Message2(113);
        EventBus.getDefault().post(msg);
    }

    /**
     * One listener instance serves every share2 call and keeps no per-share state.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG + "_begin", "platform" + platform);
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG + "_plat", "platform" + platform);
            ShareUtils.onShareResult(platform);
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.e(TAG + "_throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public static void share2(Activity activity, String url, SHARE_MEDIA media, String content) {
        UMWeb web = new UMWeb(url);
        // Title and thumbnail are the same for every share; only url, platform and description
        // vary per call.
        web.setTitle("示例工程雇主版");
        web.setThumb(new UMImage(activity, R.mipmap.app_new_log));
        // A null or empty content falls back to the default invitation text.
        if (TextUtils.isEmpty(content)) {
            web.setDescription("您的好友邀请您加入示例工程");
        } else {
            web.setDescription(content);
        }
        new ShareAction(activity).withMedia(web).setPlatform(media).setCallback(shareListener).share();
    }

    /***
     *
     * @param activity 当前的Activity
     * @param platform 平台
     * @return 是否有安装应用
     */
    public static boolean isPlatformInstalled(Activity activity, SHARE_MEDIA platform) {
        // Asks UMShareAPI whether the client app for platform is on the device.
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        return umShareAPI.isInstall(activity, platform);
    }

    /***
     * 判断应用是否安装，若安装，则启动分享，若未安装则提示用户未安装
     * @param activity 当前的Activity
     * @param url 分享的url
     * @param platform 平台
     */
    public static void shareIfInstalled(Activity activity, String url, SHARE_MEDIA platform, String content) {
        // When the app is missing, QQ and QZONE, WEIXIN and WEIXIN_CIRCLE, and SINA each get their
        // own toast; any other missing platform gets no message and no share.
        if (!isPlatformInstalled(activity, platform)) {
            //未安装
            if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                //QQ平台
                ClickUtil.showToast(activity, "未安装QQ");
            } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                //微信平台
                ClickUtil.showToast(activity, "未安装微信");
            } else if (platform == SHARE_MEDIA.SINA) {
                //新浪
                ClickUtil.showToast(activity, "未安装新浪微博");
            }
        } else {
            //已安装 进行分享
            ShareUtils.share2(activity, url, platform, content);
        }
    }
}
