/*
 * Shows the update prompt. When the confirm button is pressed, it starts the download through
 * AppUpdateUtils.downloadApk and polls AppUpdateUtils.queryProgress to fill the progress bar and
 * percentage text. Each non-null result reposts progressPoller on the title view 500 ms later, and
 * polling stops on a null result or once the download is marked finished. Reaching 100 shows the
 * confirm button and the finished text.
 */
package com.tortelix.mechanicalsuser.util.update;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.DownloadProgressBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.dialog.BaseDialog;

public class VersionUpdateDialog extends BaseDialog {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.progress_tv)
    TextView progressTv;

    @BindView(R.id.sure_tv)
    TextView sureTv;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;


    private Activity activity;
    ItemSelectListener listener2;
    private Runnable progressPoller;
    private String url;
    private int retryCount;
    /**
     * downloadFinished ends polling and holds the display at 100; downloadStarted keeps a second
     * confirm tap from enqueuing another download.
     */
    private boolean downloadFinished = false;
    private boolean downloadStarted = false;

    public VersionUpdateDialog(Activity activity, String url) {
        super(activity, R.layout.dialog_version_update);
        showDialog();
        this.activity = activity;
        this.url = url;
        setupViews();
        setConsumeOutsideTouch(true);
    }


    private void setupViews() {
        downloadFinished = false;
        downloadStarted = false;
        ViewHelper.setDecodedText(sureTv,"下载");
        ViewHelper.setDecodedText(title,"检测到新版本");
        ViewHelper.setDecodedText(sureTv,"立即更新");

        ViewHelper.setDecodedText(cancelTv,"以后再说");
        // The runnable checks downloadFinished because pollProgress posts it once more even on the
        // call that reaches 100, and that extra run is skipped.
        progressPoller = new Runnable() {
            @Override
            public void run() {
                if (!downloadFinished) {
                    pollProgress();
                }
            }
        };
        retryCount = 0;
        updateProgress(0);
    }

    /**
     * 1 leaves the dialog as it is, 2 hides the cancel button, and any other value dismisses the
     * dialog.
     */
    public void handleAction(int action) {
        switch (action) {
            case 1:
                break;
            case 2:
                ViewHelper.setVisibleOrGone(cancelTv, false);
                break;
            default:
                dismiss();
                break;
        }
    }

    public void setListener(ItemSelectListener listener2) {
        this.listener2 = listener2;

    }


    /**
     * Empty, so the back key never closes the dialog; only the cancel button or handleAction does.
     */
    @Override
    public void onBackPressed() {

    }


    @OnClick({R.id.sure_tv, R.id.cancel_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // Taps after the first return here, so this dialog enqueues only one download.
                if (downloadStarted) {
                    return;
                }
                downloadStarted = true;
                sureTv.setText("正在下载...");
                AppUpdateUtils.downloadApk(activity, url);

                // The first poll runs right after the enqueue; later polls come from
                // progressPoller.
                pollProgress();

                break;
        }
    }

    private void updateProgress(int progress) {
        if (downloadFinished) {
            progressBar.setProgress(100);
            ViewHelper.setDecodedText(progressTv, "下载完成");
            return;
        }

        // A negative percentage is ignored up to three times, and the fourth is treated as 100.
        // For example, -1, -1, -1 leave the bar unchanged, and the next -1 fills it and marks the
        // download finished.
        if (progress < 0) {
            retryCount++;

            if (retryCount <= 3) {
                return;
            }
            progress = 100;
        }
        String progressStr = progress + "%";
        progressBar.setProgress(progress);
        ViewHelper.setDecodedText(progressTv, progressStr);
        if (progress == 100) {
            downloadFinished = true;
            // downloadFinished is true here, so the confirm button becomes visible.
            ViewHelper.setVisibleOrGone(sureTv, downloadFinished);
            ViewHelper.setDecodedText(progressTv, "下载完成");
            sureTv.removeCallbacks(progressPoller);
        }
    }

    private void pollProgress() {
        DownloadProgressBean progressBean = AppUpdateUtils.queryProgress(activity);
        // A null result posts nothing, so polling stops until pollProgress is called again.
        if (progressBean == null) {
            return;
        }
        updateProgress(progressBean.getProgress());

        title.postDelayed(progressPoller, 500);
    }
}
