/*
 * Scans a vehicle plate: the camera preview fills a SurfaceView while the fragment binds
 * RecogService. Every third preview frame is sent to the service with a square crop centred on the
 * preview, whose half-width comes from the ViewfinderView. The first non-empty result is posted on
 * EventBus as Message2 with code 1061 under "carNum", and the host activity is then finished.
 * Frames are ignored until the service has connected with status 0, and the camera and the service
 * are released when the view is destroyed.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ice.entity.PlateRecognitionParameter;
import com.ice.iceplate.RecogService;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.ice.view.ViewfinderView;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.Message2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 扫车牌：相机预览，每三帧交给 ICE 车牌识别服务识别一次取景框内的车牌，
 * 识别到后以 Message2(1061)（"carNum"）发出车牌号并关闭页面。识别服务初始化失败时不识别
 */
public class ScanCarNumFragment extends BaseFragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.surfaceViwe_video)
    SurfaceView surfaceViweVideo;
    @BindView(R.id.myview)
    ViewfinderView myview;
    @BindView(R.id.memory)
    RelativeLayout memory;

    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Counts frames since the last recognition attempt. It only advances while the service is
     * usable and no plate has been found.
     */
    private int frameCounter;
    /**
     * Set once a plate is posted, so frames still arriving before the activity closes cannot post
     * a second time.
     */
    private boolean found;
    /**
     * 识别服务的初始化结果，0 为成功；绑定前为 -1
     */
    private int recogStatus = -1;
    private RecogService.MyBinder recogBinder;
    /**
     * Holds the result of bindService, so unbindService is only called when binding actually
     * started.
     */
    private boolean bound;
    private final PlateRecognitionParameter recogParam = new PlateRecognitionParameter();

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recogBinder = (RecogService.MyBinder) service;
            recogStatus = recogBinder.getInitPlateIDSDK();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A disconnect clears the binder and resets the status, which pauses recognition until
            // the service connects again.
            recogBinder = null;
            recogStatus = -1;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_car_num;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        surfaceViweVideo.getHolder().addCallback(this);
        // Binding starts when the views are created; until onServiceConnected runs, recogBinder is
        // null and every frame is skipped.
        bound = hostActivity.bindService(new Intent(hostActivity, RecogService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure while opening or configuring the camera goes to releaseCamera, which
            // handles both a half-configured camera and a null one, leaving no preview callbacks.
            camera = Camera.open();
            // The preview size is read once here and then used for every frame's width, height and
            // crop bounds.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Because of short-circuiting, the counter only grows when recognition is possible. Frames
        // 1 and 2 raise it to 1 and 2 and return; frame 3 raises it to 3, passes, and the counter
        // is reset to 0.
        if (found || recogStatus != 0 || recogBinder == null || ++frameCounter < 3) {
            return;
        }
        frameCounter = 0;
        recogParam.picByte = data;
        recogParam.width = previewWidth;
        recogParam.height = previewHeight;
        // 取景框以预览中心为中心
        int half = myview.frameHalfSize;
        recogParam.plateIDCfg.bRotate = 0;
        recogParam.plateIDCfg.left = Math.max(0, previewWidth / 2 - half);
        recogParam.plateIDCfg.right = Math.min(previewWidth, previewWidth / 2 + half);
        recogParam.plateIDCfg.top = Math.max(0, previewHeight / 2 - half);
        recogParam.plateIDCfg.bottom = Math.min(previewHeight, previewHeight / 2 + half);
        String[] results = recogBinder.doRecogDetail(recogParam);
        if (results != null && results.length > 0 && !TextUtils.isEmpty(results[0])) {
            found = true;
            Message2 message = new Message2(1061);
            HashMap<String, Object> map = new HashMap<>();
            // Only the text before the first ';' of the first result is sent.
            map.put("carNum", results[0].split(";")[0]);
            message.setData(map);
            EventBus.getDefault().post(message);
            hostActivity.finish();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame after
            // release. The null check makes the second call, from surfaceDestroyed or
            // onDestroyView, do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The camera is released first, then the service is unbound, and only then does the base
        // class tear down the view.
        releaseCamera();
        if (bound) {
            hostActivity.unbindService(serviceConnection);
        }
        super.onDestroyView();
    }
}
