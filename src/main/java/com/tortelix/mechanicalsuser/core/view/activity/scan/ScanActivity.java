/*
 * Runs a camera-based QR code scanner and turns the first decoded text into navigation or an
 * event. When the activity resumes, the camera opens on the preview surface and a
 * CaptureActivityHandler is built. Its decode messages go through processScanResult and
 * handleDecodeResult to handleScanText, which parses the text as JSON and then either posts an
 * EventBus message or opens another screen. Images picked from the gallery take the same path
 * through decodeImageUri. The shared flags surfaceReady, handlingResult, lightOn and
 * sensorListening link the lifecycle callbacks, the click handlers and the light-sensor listener,
 * and onPause/onDestroy tear down what onResume/initData set up.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.QRCodeInfor;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.zxing.camera.CameraManager;
import com.tortelix.mechanicalsuser.zxing.decoding.BitmapLuminanceSource;
import com.tortelix.mechanicalsuser.zxing.decoding.CaptureActivityHandler;
import com.tortelix.mechanicalsuser.zxing.decoding.InactivityTimer;
import com.tortelix.mechanicalsuser.zxing.qrcode.BitmapDecodeUtil;
import com.tortelix.mechanicalsuser.zxing.view.ViewfinderView;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PermissionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫描页面
 *
 */
@SuppressLint("WrongConstant")
public class ScanActivity extends BaseActivity {


    @BindView(R.id.hint_tv)
    TextView hintTv;
    /**
     * 灯光感应器
     */
    private SensorManager sensorManager;
    private String[] permissions;


    public static final int ACTION_SCAN = 10001;
    /**
     * Tags the gallery image pick, and it is the only request code that onActivityResult acts on.
     */
    private static final int REQUEST_PICK_IMAGE = 100;
    public static final int REQUEST_PERMISSION_GALLERY = 10002;
    /**
     * This has the same value as REQUEST_PERMISSION_GALLERY (10002), so the result of a request
     * made with this code comes back into the gallery branch of onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 10002;
    public static final String SERVICE_CODE = "10010";
    public static final int CODE_THIRD = 10003;
    public static final int CODE_FOURTH = 10004;
    /**
     * Read from the launching intent's "requestCode" extra, and stays -1 when the extra is absent.
     */
    private int requestCode = -1;
    /**
     * Read from the "eventId" intent extra (default -1) and written to the test log next to each
     * decoded text.
     */
    private int eventId = -1;

    public final int resultCode = ACTION_SCAN;


    @BindView(R.id.light_desc_tv)
    TextView lightDescTv;
    @BindView(R.id.light_ll)
    LinearLayout lightLl;
    @BindView(R.id.scan_layout_line_iv)
    ImageView mLine;
    private TranslateAnimation lineAnimation;
    private SurfaceView surfaceView;
    private ScanActivity hostActivity;
    private Button button;

    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume can open the camera at once
     * when the surface already exists, and the callback cannot open it a second time.
     */
    private boolean surfaceReady;
    /**
     * Set when a decoded result is accepted and cleared only by restartScan, so later decode
     * results are ignored until the user taps the hint text.
     */
    private boolean handlingResult;
    private SurfaceHolder.Callback surfaceCallback;
    @BindView(R.id.open_light_iv)
    ImageView openLightIv;

    private SoundPool soundPool;

    private static final long DECODE_DELAY_MS = 200L;
    private CaptureActivityHandler captureHandler;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    private Bitmap pickedBitmap;
    private SurfaceHolder surfaceHolder;
    private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    /**
     * Recomputed on every resume, and true only when the ringer mode is normal.
     */
    private boolean playBeep;
    private boolean isResumed;
    private String pendingText;
    private MediaPlayer beepPlayer;
    private ProgressDialog progressDialog;

    /** When the beep has finished playing, rewind to queue up another one. */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Mirrors the torch state, and the torch button flips it through setTorch(!lightOn).
     */
    private boolean lightOn = false;
    /**
     * Starts true because initData registers the light listener. Whichever of onClick or onDestroy
     * unregisters the listener first clears it, so the listener is removed only once.
     */
    private boolean sensorListening = true;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog button listener in onRequestPermissionsResult needs an explicit activity
        // reference for requestPermissions, and this field supplies it.
        hostActivity = this;
        stateView.showContent();
        checkCameraPermission();
        CameraManager.init(getApplication());
        ViewHelper.setupTitleBar(this, titleLayout, "扫描二维码", false);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        eventId = getIntent().getIntExtra("eventId", -1);
        // onResume adds surfaceCallback to the holder without a null check, so the callback object
        // is built here.
        initSurfaceCallback();
        surfaceReady = false;
        handlingResult = false;
        inactivityTimer = new InactivityTimer(this);
        initScanLineAnimation();
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        soundPool.load(this, R.raw.openlock, 1); //把你的声音素材放到res/raw里，第2个参数即为资源文件，第3个为音乐的优先级
        registerLightSensor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_new;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * A tap on the hint text re-arms scanning. A tap on the torch icon toggles the torch and also
     * stops the light sensor for good, so from then on the sensor no longer shows or hides the
     * torch layout.
     */
    @OnClick({R.id.open_light_iv, R.id.hint_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint_tv:
                restartScan();
                break;
            case R.id.open_light_iv:
                setTorch(!lightOn);
                if (sensorListening) {
                    sensorManager.unregisterListener(sensorListener);
                    sensorListening = false;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Accepts only the first result until restartScan runs: the guard sets handlingResult, the
     * preview restarts, a sound plays, and the text is handed to handleScanText.
     */
    public void handleDecodeResult(Result result) {
        if (handlingResult) {
            return;
        }
        handlingResult = true;
        inactivityTimer.onActivity();
        if (captureHandler != null) {
            captureHandler.restartPreview();
        }
        // SoundPool.play(sample 1, left 1, right 1, priority 0, no loop, rate 1).
        soundPool.play(1, 1, 1, 0, 0, 1);
        String text = result.getText();
        ViewHelper.logTest("handleDecode1", text + " , " + eventId);
        handleScanText(text);


    }

    /**
     * Parses the text as a QRCodeInfor. A "carCode" payload posts Message2(1061) with its carNum
     * and finishes. A null parse opens ScanCodeActivity and finishes. Any other non-null type
     * leaves the activity open.
     */
    private void handleScanText(String text) {

        try {
            QRCodeInfor qrCodeInfor = JsonUtil.fromJson(text, QRCodeInfor.class);
            if (qrCodeInfor != null) {
                if (TextUtils.equals(qrCodeInfor.getType(), "carCode")) {
                    Message2 message2 = new Message2(1061);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("carNum", qrCodeInfor.getContent().getCarNum());
                    message2.setData(map);
                    // Carries the car number to EventBus subscribers under the key "carNum".
                    org.greenrobot.eventbus.EventBus.getDefault().post(message2);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            // Any exception thrown here, including one from getContent() returning null, sends the
            // user to ScanSuccessOrFailActivity with success=false and AppConstants.scanFailMsg.
            e.printStackTrace();
            //扫描失败
            Intent intent = new Intent(this, ScanSuccessOrFailActivity.class);
            intent.putExtra("success", false);
            intent.putExtra("desc", AppConstants.scanFailMsg);
            startActivity(intent);
            finish();
        }
    }

    /**
     * On API 23 and above, a missing camera permission shows a toast and finishes the activity
     * without requesting the permission. Below API 23, no check runs.
     */
    private void checkCameraPermission() {
        permissions = new String[]{Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasCameraPermission(this)) {
                ClickUtil.showToast(context, "扫描二维码需添加照相机权限。");
                finish();
            }
        }
    }

    private void initScanLineAnimation() {
        // Moves the line vertically from the top of its parent to 90% of the parent's height, with
        // no horizontal movement.
        lineAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.90f);
        // Each sweep takes 4.5 s, then jumps back to the top (RESTART) and repeats forever.
        lineAnimation.setDuration(4500);
        lineAnimation.setRepeatCount(Animation.INFINITE);
        lineAnimation.setRepeatMode(Animation.RESTART);
        mLine.startAnimation(lineAnimation);
    }

    private void initSurfaceCallback() {
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The guard stops a repeated surfaceCreated from opening the camera twice while
                // the flag is still set.
                if (!surfaceReady) {
                    surfaceReady = true;
                    initCamera(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                decodePickedImage(resultIntent);
            }
        }
    }

    /**
     * Returns null when the URI is null, or when ZXing reports not-found, checksum or format
     * errors. Decoding uses only the QR reader with a UTF8 character-set hint, so other barcode
     * formats are not detected.
     */
    public Result decodeImageUri(Uri imageUri) {
        if (imageUri == null) {
            return null;
        }

        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        // Keeps the loaded bitmap in pickedBitmap, passing 500 and 500 to BitmapDecodeUtil.
        pickedBitmap = BitmapDecodeUtil.decodeUri(this, imageUri, 500, 500);

        BitmapLuminanceSource source = new BitmapLuminanceSource(pickedBitmap);
        com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));

        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();

        try {
            return reader.decode(bitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a non-cancelable progress dialog and then decodes the picked image. A result goes
     * through processScanResult, the same route camera results take, and a failure shows a "识别失败"
     * toast.
     */
    private void decodePickedImage(Intent resultIntent) {
        final Uri imageUri = resultIntent.getData();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在扫描...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = decodeImageUri(imageUri);
                progressDialog.dismiss();
                if (result != null) {
                    processScanResult(result);
                } else {
                    ToastUtils.showShortToast("识别失败");
                }
            }
        });
    }

    /**
     * Re-arms the handlingResult guard, cancels the inactivity timer, restores the default hint
     * text and restarts the preview if a capture handler exists.
     */
    private void restartScan() {
        handlingResult = false;
        inactivityTimer.cancel();
        hintTv.setText(getResources().getString(R.string.scan_desc));
        if (captureHandler != null) {
            captureHandler.restartPreview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        surfaceView = (SurfaceView) findViewById(R.id.scan_surfaceview);
        surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now. Otherwise it opens in
        // surfaceCreated.
        if (surfaceReady) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(surfaceCallback);
        }

        // Both are passed as null to the new CaptureActivityHandler that initCamera builds.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent or vibrate mode turns playBeep off, so initBeepPlayer creates no MediaPlayer.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepPlayer();


        isResumed = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Setting the handler to null makes the next initCamera build a fresh handler after
            // resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }

        // Skipped when the torch button has already unregistered the listener.
        if (sensorListening && sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorListening = false;
        }

        if (soundPool != null) {
            soundPool.release();
        }
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }

        super.onDestroy();
    }

    /**
     * The shared entry point for camera and gallery results: it records activity, plays the sound
     * and rejects empty text with a "扫码失败" toast before handleDecodeResult.
     */
    public void processScanResult(Result result) {
        inactivityTimer.onActivity();
        playScanBeep();
        if (TextUtils.isEmpty(result.getText())) {
            ToastUtils.showShortToast("扫码失败");
        } else {
            handleDecodeResult(result);
        }
    }

    /**
     * Opens the camera driver on the given surface. If that throws an IOException or
     * RuntimeException, the method returns without creating a handler, so no decoding happens
     * until a later resume succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler is built only once per resume cycle, because onPause sets captureHandler to
        // null.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(decodeFormats, characterSet, viewfinderView);
            captureHandler.setCallback(new CaptureActivityHandler.HandlerMessageCallback() {
                @Override
                public void handleMessage(Message message) {
                    // decode_succeeded carries a Result, launch_product_query carries a URL string
                    // that is opened with ACTION_VIEW, and return_scan_result finishes the
                    // activity. Other message codes are ignored.
                    switch (message.what) {
                        case R.id.decode_succeeded:
                            processScanResult((Result) message.obj);
                            break;
                        case R.id.launch_product_query:
                            Log.d("ScanActivity", "Got product query message");
                            String url = (String) message.obj;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            break;
                        case R.id.return_scan_result:
                            Log.d("ScanActivity", "Got return scan result message");
                            ScanActivity.this.finish();
                            break;
                    }
                }
            });
        }
    }

    /**
     * A public hook that asks the ViewfinderView to redraw. No caller appears in this activity.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Builds the MediaPlayer only when the beep is enabled and none exists yet, so repeated
     * resumes reuse one player until onDestroy releases it.
     */
    private void initBeepPlayer() {
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has taken it.
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, the field goes back to null, so a later resume tries again.
                beepPlayer = null;
            }
        }
    }

    /**
     * This plays the SoundPool sample. beepPlayer is not used here.
     */
    private void playScanBeep() {
        soundPool.play(1, 1, 1, 0, 0, 1);
    }

    /**
     * Listens to the default light sensor. The delay level 3 is SENSOR_DELAY_NORMAL.
     */
    @SuppressLint("WrongConstant")
    private void registerLightSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_LIGHT);
        //3表示感应器延迟等级，即 SENSOR_DELAY_NORMAL
        sensorManager.registerListener(sensorListener, sensor, 3);
    }

    private void setLightLayoutVisible(boolean b) {
        ViewHelper.setViewVisible(lightLl, b);
    }

    /**
     * Switches the camera torch and updates the label and icon to offer the opposite action. It
     * stores the new state last, so lightOn always matches what was just applied.
     */
    private void setTorch(boolean lightOn) {
        CameraManager.get().setTorch(lightOn);
        String ligtDesc = lightOn ? "轻触关闭" : "轻触开灯";
        lightDescTv.setText(ligtDesc);
        int mipmapId = lightOn ? R.mipmap.light_close_11 : R.mipmap.light_open;
        openLightIv.setImageDrawable(ContextCompat.getDrawable(this, mipmapId));
        this.lightOn = lightOn;


    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float value = sensorEvent.values[0];//当前光照强度
            Log.e("当前光照强度", value + "勒克斯");
            // Readings of 8 lux or less show the torch layout, and higher readings hide it. For
            // example, 5 lux shows it and 20 lux hides it.
            boolean visible = sensorEvent.values[0] <= 8;
            // Any exception from changing the layout's visibility is ignored.
            try {
                setLightLayoutVisible(visible);
            } catch (Exception e) {
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * If the gallery permission is granted, an ACTION_GET_CONTENT picker for images opens, and its
     * result comes back to onActivityResult as REQUEST_PICK_IMAGE. If it is denied, a dialog
     * appears only when the system recommends a rationale for WRITE_EXTERNAL_STORAGE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_GALLERY) {
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, REQUEST_PICK_IMAGE);
            } else {
                // Permission request was denied.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Confirming the dialog requests READ_EXTERNAL_STORAGE again with
                    // REQUEST_PERMISSION_STORAGE, and "取消" closes the dialog without doing
                    // anything.
                    new AlertDialog.Builder(this)
                            .setMessage("拒绝该权限将无法使用相册功能")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityCompat.requestPermissions(hostActivity,
                                            new String[]{PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE},
                                            REQUEST_PERMISSION_STORAGE);
                                }
                            })
                            .setNegativeButton("取消", null).create().show();
                }
            }
        }
    }
}
