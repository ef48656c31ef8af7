/*
 * Runs a live QR scanner inside a fragment and acts on what it reads. initViews sets up the camera
 * manager, the scan-line animation, the sound pool and the ambient light sensor. onResume opens
 * the camera, either at once or once the surface exists, and onPause shuts down the decode handler
 * and the camera driver. Results from the camera handler, and from a picked image through
 * scanImageFromIntent and decodeImage, both go through handleResult, which uses the resultHandled
 * flag to act on one result at a time. handleQrContent parses the text as JSON and then either
 * posts the car number on EventBus or opens a result or scan screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.QRCodeInfor;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.zxing.camera.CameraManager;
import com.tortelix.mechanicalsuser.zxing.decoding.BitmapLuminanceSource;
import com.tortelix.mechanicalsuser.zxing.decoding.CaptureActivityHandler;
import com.tortelix.mechanicalsuser.zxing.decoding.InactivityTimer;
import com.tortelix.mechanicalsuser.zxing.qrcode.BitmapDecodeUtil;
import com.tortelix.mechanicalsuser.zxing.view.ViewfinderView;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.Message2;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * @describe：二维码扫描
 */

public class ScanCodeFragment extends BaseFragment {

    @BindView(R.id.scan_surfaceview)
    SurfaceView scanSurfaceview;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderContent;
    @BindView(R.id.scan_layout_line_iv)
    ImageView scanLayoutLineIv;
    @BindView(R.id.open_light_iv)
    ImageView openLightIv;
    @BindView(R.id.light_desc_tv)
    TextView lightDescTv;
    @BindView(R.id.light_ll)
    LinearLayout lightLl;
    @BindView(R.id.scan_crop_view_rl)
    RelativeLayout scanCropViewRl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.scan_container_rl)
    RelativeLayout scanContainerRl;
    /**
     * Set when the surface is created and cleared when it is destroyed; onResume uses it to choose
     * between opening the camera now and waiting for surfaceCreated.
     */
    private boolean surfaceReady;
    private SurfaceHolder surfaceHolder;
    /**
     * Created in openCamera and set to null in onPause, so each resume builds a fresh handler;
     * null means no decoding is running.
     */
    private CaptureActivityHandler captureHandler;
    private TranslateAnimation lineAnimation;
    private boolean lightOn = false;
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * Reset to null on every resume and passed to the handler when openCamera creates it.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private String[] permissions;


    //使用soundPool播放提示音
    private SoundPool soundPool;

    /**
     * Recomputed on each resume; false when the ringer is not in normal mode, which stops
     * initBeepPlayer from creating the player.
     */
    private boolean playBeep;
    /**
     * Left and right volume for the beep player, on the 0 to 1 scale that MediaPlayer.setVolume
     * takes.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * 是否已经获取到了正确结果
     */
    private boolean resultHandled;

    private String scanText;
    private ProgressDialog progressDialog;
    /**
     * Holds the last image loaded by decodeImage, so it is replaced on every picked-image scan.
     */
    private Bitmap scannedBitmap;

    private SensorManager sensorManager;
    /**
     * 是否注册了 传感器监听器（光线传感器）
     */
    private boolean sensorRegistered = true;

    private boolean resumed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_car_information;
    }

    /**
     * CameraManager is initialised and the surface callback is built here, before onResume can
     * reach openCamera or add the callback.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        stateView.showContent();
        //初始化 CameraManager
        CameraManager.init(hostActivity.getApplicationContext());
        initSurfaceCallback();
        surfaceReady = false;
        resultHandled = false;
        inactivityTimer = new InactivityTimer(hostActivity);
        initBeepSound();
        // Up to 10 streams on the system stream; openlock is the only sample loaded, which is why
        // the play calls use sample id 1.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(hostActivity, R.raw.openlock, 1);

        registerLightSensor();

    }

    @Override
    protected void loadData() {

    }

    /**
     * Slides the scan line from the top of its parent down to 90 percent of the parent's height
     * over 4.5 seconds, then jumps back to the top and repeats without end (a repeat count of -1
     * means infinite).
     */
    private void initBeepSound() {
        //实例化扫描线移动动画
        lineAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        //动画执行时间
        lineAnimation.setDuration(4500);
        //动画重复次数
        lineAnimation.setRepeatCount(-1);
        //重复模式
        lineAnimation.setRepeatMode(Animation.RESTART);
        scanLayoutLineIv.startAnimation(lineAnimation);
    }

    private void initSurfaceCallback() {
        //初始化摄像头
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The flag keeps a repeated create callback from opening the camera driver a
                // second time.
                if (!surfaceReady) {
                    surfaceReady = true;
                    openCamera(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // With the flag cleared, the next onResume registers the callback and waits for a
                // new surface instead of opening the camera on a destroyed one.
                surfaceReady = false;
            }
        };
    }

    /**
     * Flips the torch. On the first tap it also stops the light sensor, so after that the
     * control's visibility no longer follows the ambient light.
     */
    @OnClick(R.id.light_ll)
    public void onViewClicked() {
        toggleLight(!lightOn);

        // 手动操作过闪光灯后，取消注册光线传感器
        if (sensorRegistered) {
            sensorManager.unregisterListener(lightSensorListener);
            sensorRegistered = false;
        }
    }

    /**
     * If the driver throws an IOException or RuntimeException, the method returns before a handler
     * exists, so no decoding starts and nothing is shown to the user.
     */
    private void openCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }

        // Only one handler exists per resume; onPause nulls it so the next openCamera builds a new
        // one.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(decodeFormats,
                    characterSet, viewfinderContent);
            captureHandler.setCallback(new CaptureActivityHandler.HandlerMessageCallback() {

                @Override
                public void handleMessage(Message message) {
                    int id = message.what;

                    // A decode_succeeded message carries the ZXing Result in obj.
                    if (id == R.id.decode_succeeded) {
                        handleResult((Result) message.obj);
                    } else if (id == R.id.launch_product_query) {
                        Log.d("ScanActivity",
                                "Got product query message");

                        // For launch_product_query, obj holds a URL string, which is opened with
                        // an ACTION_VIEW intent.
                        String url = (String) message.obj;

                        Intent intent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } else if (id == R.id.return_scan_result) {
                        Log.d("ScanActivity",
                                "Got return scan result message");
                        hostActivity.finish();
                    }
                }
            });
        }

    }

    @SuppressLint("WrongConstant")
    private void registerLightSensor() {
        sensorManager = (SensorManager) hostActivity.getSystemService(Context.SENSOR_SERVICE);
        //获取系统的光线传感器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        //注册传感器监听器
        sensorManager.registerListener(lightSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 是否显示光线补光布局
     *
     * @param show
     */
    private void showLightLayout(boolean show) {
        TextViewUtil.setVisible(lightLl, show);
    }

    /**
     * Keeps the torch, lightOn, the label and the icon in step; when on is true, the label and
     * icon offer turning the light off.
     */
    private void toggleLight(boolean on) {
        // 打开或关闭闪光灯
        CameraManager.get().setTorch(on);
        String desc = on ? "轻触关闭" : "轻触开灯";
        lightDescTv.setText(desc);

        int imgRes = on ? R.mipmap.light_close_11 : R.mipmap.light_open;
        Drawable drawable = ContextCompat.getDrawable(hostActivity, imgRes);
        openLightIv.setImageDrawable(drawable);
        lightOn = on;
    }

    /**
     * Opens the camera immediately if the surface survived the pause; otherwise registers the
     * callback so that surfaceCreated opens it.
     */
    @Override
    public void onResume() {
        super.onResume();
        surfaceHolder = scanSurfaceview.getHolder();
        if (surfaceReady) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(surfaceCallback);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;

        AudioManager audioService = (AudioManager) hostActivity.getSystemService(
                Context.AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off for
        // this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }

        initBeepPlayer();
        resumed = true;
    }


    /**
     * Builds the player only once and only when beeping is allowed; on an IOException beepPlayer
     * goes back to null, so no half-prepared player is kept.
     */
    private void initBeepPlayer() {
        if (playBeep && beepPlayer == null) {
            hostActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The completion listener rewinds to the start so the same prepared player can play
            // again.
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once setDataSource has taken it, before prepare runs.
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };


    /**
     * Stops decoding before closing the camera driver, and nulls the handler so that openCamera
     * creates a fresh one on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        // Unregisters whatever the state of sensorRegistered, so the listener is removed even if
        // the user never tapped the torch.
        sensorManager.unregisterListener(lightSensorListener);
        super.onDestroy();
    }


    /**
     * 成功识别二维码
     *
     * @param result
     */
    public void handleResult(Result result) {
        inactivityTimer.onActivity();
        playScanSound();

        // An empty text shows a toast and returns before the flag is set, so a later valid scan is
        // still handled.
        if (TextUtils.isEmpty(result.getText())) {

            ToastUtils.showShortToast("扫码失败");
            return;
        }

        // Only the first non-empty result is processed. The flag is reset only for a QR code of
        // another type, so otherwise each fragment instance handles a single result.
        if (resultHandled)
            return;
        resultHandled = true;

        inactivityTimer.onActivity();

        // Pausing the handler stops it from delivering further results while this one is
        // processed.
        if (captureHandler != null) {
            captureHandler.pauseDecode();
        }
        soundPool.play(1, 1, 1, 0, 0, 1);

        String qrCode = result.getText();
        handleQrContent(qrCode);
    }

    private void playScanSound() {
        // Sample id 1 is the openlock sound loaded in initViews.
        soundPool.play(1, 1, 1, 0, 0, 1);
    }

    /**
     * 处理二维码内容
     *
     * @param qrCode
     */
    private void handleQrContent(String qrCode) {
        // Expects JSON that maps to QRCodeInfor. For example, a type of carCode posts message 1061
        // with its carNum in the data map, then finishes the host.
        try {
            QRCodeInfor qrCodeInfor = JsonUtil.fromJson(qrCode, QRCodeInfor.class);
            if (qrCodeInfor != null) {
                //只有车辆的二维码才可以使用
                if (TextUtils.equals(qrCodeInfor.getType(), "carCode")) {
                    Message2 message2 = new Message2(1061);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("carNum", qrCodeInfor.getContent().getCarNum());
                    message2.setData(map);
                    EventBus.getDefault().post(message2);
                    hostActivity.finish();
                } else {
                    // Clearing the flag lets a later result pass handleResult again after the
                    // failure screen is shown.
                    resultHandled = false;
                    Intent intent = new Intent(hostActivity, ScanSuccessOrFailActivity.class);
                    intent.putExtra("success", false);
                    intent.putExtra("desc", AppConstants.scanFailMsg);
                    startActivity(intent);
                }
            } else {
                // A null parse result opens ScanCodeActivity instead of the failure screen.
                startActivity(new Intent(hostActivity, ScanCodeActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(hostActivity, ScanSuccessOrFailActivity.class);
            intent.putExtra("success", false);
            intent.putExtra("desc", AppConstants.scanFailMsg);
            startActivity(intent);
        }
    }


    /**
     * Shows the torch control when the light sensor's first value, in lux, is 8 or less, and hides
     * it above that; for example 5.0 shows it and 20.0 hides it.
     */
    private final SensorEventListener lightSensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            Log.e("当前光照强度", (event.values[0] + "勒克斯"));
            boolean show;
            try {
                //光线不大于8时显示补光布局
                float light = event.values[0];
                show = light <= 8;
                showLightLayout(show);
            } catch (Exception ex) {

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    //解析二维码图片
    public void scanImageFromIntent(Intent intent) {

        // The intent data is the picked image's Uri; a null Uri makes decodeImage return null,
        // which leads to the failure toast.
        final Uri uri = intent.getData();
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage("正在扫描...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // runOnUiThread runs the block on the UI thread, so both the decoding and the dialog
        // dismissal happen there.
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Result result = decodeImage(uri);
                progressDialog.dismiss();
                if (result != null) {
                    handleResult(result);
                } else {
                    ToastUtils.showShortToast("识别失败");
                }

            }
        });
    }

    /**
     * Decodes the image at the Uri as a QR code with a UTF-8 character hint. A not-found, checksum
     * or format failure is logged and returns null, which the caller treats as a failed
     * recognition.
     */
    public Result decodeImage(Uri uri) {
        if (uri == null) {
            return null;
        }

        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        // The image is requested at 500 by 500 before the luminance source is built from it.
        scannedBitmap = BitmapDecodeUtil.decodeUri(hostActivity, uri, 500, 500);

        BitmapLuminanceSource source = new BitmapLuminanceSource(scannedBitmap);

        // HybridBinarizer turns the luminance values into the black-and-white matrix that
        // QRCodeReader scans.
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }
}
