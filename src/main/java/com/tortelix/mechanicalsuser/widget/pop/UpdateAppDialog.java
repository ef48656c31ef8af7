/*
 * Dialog that offers an app update and, once the user starts it, shows download progress by
 * polling AppUpdateUtils every 500 ms. startDownload begins the download and the first poll.
 * refreshProgress reads the progress and re-posts itself on titleTv, and updateProgress applies
 * each reading and marks the download finished at 100. showUpdateInfo must be called before the
 * download starts, since it supplies the URL and version name that the poll and finish steps use.
 * With update type 2 the ignore button is hidden and back presses are ignored.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.DownloadProgressBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.network.NetworkUtils;
import com.tortelix.mechanicalsuser.util.update.AppUpdateUtils;
import com.lorvinix.dialog.BaseDialog;

/**
 * app更新
 */
public class UpdateAppDialog extends BaseDialog {

    @BindView(R.id.desc_ll)
    LinearLayout descLl;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.ignore_update_tv)
    TextView ignoreUpdateTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.progress_ll)
    LinearLayout progressLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.update_now_tv)
    TextView updateNowTv;
    private Activity activity;
    // 是否下载完毕
    private boolean downloadFinished = false;
    // 是否已开始下载
    private boolean installStarted = false;
    // 网络不可用
    private boolean networkUnavailable = false;
    // 已达到的最大进度
    private int maxProgress = 0;
    /**
     * Posted on titleTv for the next poll. It does nothing once the download has finished, which
     * ends the polling loop even if a run is already queued.
     */
    private Runnable refreshRunnable;
    /**
     * The first three negative readings are treated as 0, and from the fourth on they are dropped;
     * polling itself continues either way.
     */
    private int retryCount = 0;

    private String apkUrl;
    private String versionName;
    // 1为弹窗 2为强制更新
    private int updateType;

    /**
     * Shows the window first, then resets the download state and draws progress 0.
     */
    public UpdateAppDialog(Activity activity, ItemSelectListener itemSelectListener) {
        super(activity, R.layout.dialog_update_app, itemSelectListener);
        this.activity = activity;
        showDialog();
        initState();
    }


    private void initState() {
        retryCount = 0;
        downloadFinished = false;
        installStarted = false;
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (downloadFinished) {
                    return;
                }
                //刷新进度
                refreshProgress();
            }
        };
        updateProgress(0);
    }


    @Override
    public void onBackPressed() {
        // A forced update cannot be dismissed with the back key.
        if (updateType == 2) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Launches installation again each time the dialog regains focus after the download has
        // finished, such as after another window covered it.
        if (hasFocus && downloadFinished) {
            AppUpdateUtils.installApk(context);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ignore_update_tv, R.id.update_now_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ignore_update_tv:
                dismiss();
                break;
            case R.id.update_now_tv:
                startDownload();
                break;
        }
    }

    /**
     * 显示弹窗
     *
     * @param desc       升级描述
     * @param updateType 1为弹窗 2为强制更新
     * @param url        下载地址
     */
    public void showUpdateInfo(String url, int updateType, String versionName, String desc) {
        // The ignore button shows only for type 1; any other value hides it.
        setViewVisible(ignoreUpdateTv, updateType == 1);
        setViewText(descTv, desc);
        setViewText(progressTv, "" + versionName);
        this.apkUrl = url;
        this.updateType = updateType;
        this.versionName = versionName;
        // Passes true only for forced updates, which matches the hidden ignore button.
        setConsumeOutsideTouch(updateType == 2);
    }


    /**
     * 开始下载
     */
    private void startDownload() {
        // installStarted is set on the first tap, so later taps on update now start no second
        // download.
        if (installStarted) {
            return;
        }
        installStarted = true;
        AppUpdateUtils.downloadApk(activity, apkUrl);
        // Starts the polling loop immediately; later polls come from refreshRunnable.
        refreshProgress();

        setViewText(titleTv, "");
        setViewVisible(descLl, false);
        setViewVisible(progressLl, true);
    }

    /**
     * 更新进度
     */
    private void updateProgress(int progress) {
        // Once the download has finished, every further call pins the bar at 100 and notifies the
        // listener with 0 again.
        if (downloadFinished) {
            progressBar.setProgress(100);
            listener.onItemSelected(0);
            return;
        }

        // Readings are ignored while offline, but polling keeps going, so progress resumes when
        // the network returns.
        networkUnavailable = !NetworkUtils.isNetworkAvailable(context);
        if (networkUnavailable) {
            return;
        }

        if (progress < 0) {
            retryCount++;
            if (retryCount > 3) {
                // 重试超过3次，失败
                return;
            }
            progress = 0;
        }

        // Progress never moves backward: a reading of 40 after 55 is ignored. A negative reading
        // turned into 0 is also ignored once any progress has been shown.
        if (progress < maxProgress) {
            return;
        }

        // Clamps the value, so a reading of 120 counts as finished.
        if (progress > 100) {
            progress = 100;
        }

        progressBar.setProgress(progress);
        maxProgress = progress;

        if (progress == 100) {
            downloadFinished = true;
            setViewText(titleTv, "");
            setViewText(progressTv, versionName + ""+versionName);
            // Removes a queued poll; a poll that is already running still returns early through
            // downloadFinished.
            titleTv.removeCallbacks(refreshRunnable);
            AppUpdateUtils.resetQuery();
        }
    }

    /**
     * 刷新进度条
     */
    private void refreshProgress() {

        // A null reading leaves progress at 0, so another poll is scheduled.
        DownloadProgressBean bean = AppUpdateUtils.queryProgress(activity);
        int progress = 0;
        if (bean != null) {
            progress = bean.getProgress();
            String title = ViewHelper.formatCacheSize(bean.getDesc(),versionName);
            setViewText(progressTv, title);
            // A title that begins with the version name is taken as completion and forced to 100,
            // whatever the raw progress says.
            if (title.startsWith(versionName)) {
                updateProgress(100);
            } else {
                updateProgress(progress);
            }
        }
        // Checks the raw reading, so after completion by title a poll may still be posted; the
        // runnable then returns at once because downloadFinished is set.
        if (progress != 100) {
            titleTv.postDelayed(refreshRunnable, 500L);
        }
    }


    private void setViewText(TextView textView, String text) {
        ViewHelper.setDecodedText(textView, text);
    }

    public static void setViewVisible(View view, boolean visible) {
        ViewHelper.setVisibleOrGone(view, visible);
    }

    @Override
    public void showDialog() {
        show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is four fifths of the screen width, so 1080 px gives 864 px; integer division
        // drops any fraction.
        params.width = getScreenWidth(context) * 4 / 5;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_30));
    }
}
