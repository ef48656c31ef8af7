/*
 * Shows a full-screen camera preview, sends preview frames to a bound plate recognition service,
 * then saves a photo and opens ResultActivity with the plate text and box. Control runs from
 * surfaceCreated, after the camera permission, to openCamera and configurePreview, which sizes the
 * preview and registers onPreviewFrame, while a repeating timer task restarts autofocus.
 * onPreviewFrame binds RecogService on the first focused frame and waits for the service's init
 * status. It then crops every third frame to the viewfinder box and, when autoCapture is on,
 * passes the recognition result to handleResult. The flags focusOk, animationDone and autoCapture
 * are shared by the UI thread, the timer thread, camera callbacks and FocusWaitThread, and the
 * handler lays the controls out again when the display rotation changes.
 */
package com.tortelix.mechanicalsuser.ice.ice_plate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.ice.view.ViewfinderView;
import com.tortelix.mechanicalsuser.ice.yuv.YuvConverter;
import com.ice.entity.PlateRecognitionParameter;
import com.ice.iceplate.RecogService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 此类为拍摄界面
 */
public class CameraActivity extends Activity implements Callback,
        PreviewCallback, Animation.AnimationListener {
    private SurfaceView surfaceView;//控制camera的预览的显示控件
    private Camera camera;//定义系统所用的照相机
    private ImageButton backCameraButton;//返回按钮
    private ImageButton backButton;//返回按钮
    private ImageButton takePicButton;//拍照按钮
    private SurfaceHolder surfaceHolder;//用来保存camera的预览和对surface的一系列设置。
    private ViewfinderView viewfinderView;//自定义的View，用来控制扫描框外的图像
    /**
     * Size of the preview chosen in configurePreview. The recognition box and the YUV-to-ARGB
     * conversion both measure the raw frame with these, so they must match the size last passed to
     * setPreviewSize.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private String plateNumber = "";//车牌号码
    private String plateColor = "";//车牌颜色
    private Bitmap resultBitmap;
    /**
     * True only when width and height are exactly 4:3, for example 1024 by 768. configurePreview
     * then keeps the last listed qualifying preview size instead of the widest one.
     */
    private boolean isWideScreen = false;
    private int screenWidth;//手机屏幕宽度
    private int screenHeight;//手机屏幕高度
    /**
     * Stays -1 until the service connects, then holds the value from getInitPlateIDSDK.
     * onPreviewFrame recognises only at 0, and handleResult reports any other value as a failure.
     */
    private int recogStatus = -1;//激活SDK状态
    /**
     * Replaced by the array from doRecogDetail. handleResult reads slot 0 as plate text, 1 as
     * colour, 4 as a score and 5 to 8 as box corners, with several plates in one slot joined by
     * semicolons.
     */
    private String results[] = new String[10];
    /**
     * Display orientation in degrees for setDisplayOrientation, derived from the Surface rotation:
     * 0 gives 90, 1 gives 0, 2 gives 270 and 3 gives 180. It also picks bRotate (0 to 3 for 0, 90,
     * 180, 270) and the box axes in onPreviewFrame, and the bitmap rotation in handleResult.
     */
    private int rotation = 90;//屏幕方向
    /**
     * Last Surface rotation constant seen. onPreviewFrame compares each frame's rotation with it
     * to notice that the device turned; being static, it is shared by every instance of the
     * activity.
     */
    private static int displayRotation;//屏幕方向
    /**
     * Directory DCIM/PlatePic under external storage, resolved once when the class loads;
     * saveBitmap creates it on demand.
     */
    private static final String saveDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/PlatePic/";


    private PlateRecognitionParameter recogParam = new PlateRecognitionParameter();
    public RecogService.MyBinder recogBinder;

    private Vibrator vibrator;//震动
    private Animation focusAnimation;

    /**
     * The periodic focus task sets this false before each autofocus, and the autofocus callback
     * sets it true whatever the outcome, so frames are skipped only while a focus is pending.
     */
    private boolean focusOk = false;
    /**
     * Set by onAnimationEnd once the take-picture pulse finishes; nothing in this class sets it
     * back to false.
     */
    private boolean animationDone = false;
    /**
     * When true, every third preview frame goes to recognition and the take-picture button is
     * hidden. When false, recognition waits until a press turns it on, directly or through
     * FocusWaitThread.
     */
    private boolean autoCapture = true;
    /**
     * Sent to ResultActivity as recogType. When false, handleResult also saves the frame and opens
     * the result screen if no plate text came back.
     */
    private boolean cameraMode = true;
    private ImageButton flashButton;
    /**
     * Lets onPreviewFrame call bindService only once, on the first focused frame.
     */
    private boolean needBind = true;
    /**
     * Frame last handed to recognition, kept so the saved photo is the exact frame that produced
     * the result.
     */
    private byte[] lastFrame;
    /**
     * Created once in openCamera and cancelled by a take-picture press or by onStop, which ends
     * the periodic refocusing.
     */
    private TimerTask focusTask;
    private boolean capturing = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The display rotation is read before the views are built so that rotation is already set
        // when initViews lays out the buttons.
        int rot = getWindowManager().getDefaultDisplay()
                .getRotation();

        // On devices reporting model A980 the rotation is forced to ROTATION_180, here and again
        // in onPreviewFrame, so both readings agree.
        if (Build.MODEL.equalsIgnoreCase("A980"))
            rot = Surface.ROTATION_180;
        // Window features must be requested before setContentView. The screen is kept on while the
        // preview runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_ice_camera);

        // Both flags read the same extra with default false. When it is true the activity
        // recognises automatically and reports cameraMode true; otherwise the take-picture button
        // is shown and the no-plate path of handleResult is open.
        autoCapture = getIntent().getBooleanExtra("camera", false);

        cameraMode = getIntent().getBooleanExtra("camera", false);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;



        // Maps the Surface rotation to camera display degrees. Natural portrait ROTATION_0 needs
        // 90, while a phone turned to ROTATION_90 shows the preview at 0. The handler repeats this
        // table when the rotation changes later.
        switch (rot) {
            case Surface.ROTATION_0:
                displayRotation = rot;
                rotation = 90;
                break;
            case Surface.ROTATION_90:
                displayRotation = rot;
                rotation = 0;
                break;
            case Surface.ROTATION_180:
                displayRotation = rot;
                rotation = 270;
                break;
            case Surface.ROTATION_270:
                displayRotation = rot;
                rotation = 180;
                break;
        }

        initViews();

        // Compares cross products to avoid floating division. This runs before any surface
        // callback, which is where configurePreview first reads the flag.
        if (screenWidth * 3 == screenHeight * 4) {
            isWideScreen = true;
        }

    }

    // 初始化界面控件
    private void initViews() {
        surfaceView = findViewById(R.id.surfaceViwe_video);
        viewfinderView = findViewById(R.id.myview);

        backCameraButton = findViewById(R.id.back_camera);
        flashButton = findViewById(R.id.flash_camera);
        backButton = findViewById(R.id.back);
        takePicButton = findViewById(R.id.take_pic_btn);

        // Button sizes are taken from screenWidth and screenHeight, so onCreate must measure the
        // screen before calling this.
        layoutButtons();

        surfaceHolder = surfaceView.getHolder();
        // Registers this activity for surfaceCreated, surfaceChanged and surfaceDestroyed, which
        // open, refocus and release the camera.
        surfaceHolder.addCallback(this);

        backCameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();


            }
        });



        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        flashButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A device without a flash gets a message and no camera change.
                if (!getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_FLASH)) {
                    Toast.makeText(getApplicationContext(), "当前设备没有闪光灯!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (camera != null) {
                        Parameters params = camera
                                .getParameters();
                        // Toggles the torch. Exposure compensation drops one step while the torch
                        // is lit and returns to zero when it goes out.
                        if (params.getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
                            params.setFlashMode(Parameters.FLASH_MODE_OFF);
                            params.setExposureCompensation(0);
                        } else {
                            params.setFlashMode(Parameters.FLASH_MODE_TORCH);
                            params.setExposureCompensation(-1);
                        }

                        try {
                            camera.setParameters(params);
                        } catch (Exception e) {

                            // If the driver rejects the parameters, a string resource looked up by
                            // the name no_flash is shown. The preview is restarted either way.
                            Toast.makeText(
                                    getApplicationContext(),
                                    getResources().getString(
                                            getResources().getIdentifier(
                                                    "no_flash", "string",
                                                    getPackageName())),
                                    Toast.LENGTH_SHORT).show();
                        }
                        camera.startPreview();
                    }
                }
            }
        });

        takePicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera == null) {
                    return;
                }
                // capturing is set and tested at once, so the block below always runs whenever the
                // camera is not null.
                capturing = true;

                if (capturing) {
                    // Pulses the viewfinder to 1.2 times its size around the screen centre for 300
                    // ms and back, about 600 ms in all. The end of the pulse sets animationDone
                    // through onAnimationEnd.
                    focusAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, screenWidth / 2, screenHeight / 2);
                    focusAnimation.setDuration(300);
                    focusAnimation.setRepeatMode(Animation.REVERSE);
                    focusAnimation.setRepeatCount(1);
                    viewfinderView.startAnimation(focusAnimation);
                    focusAnimation.setAnimationListener(CameraActivity.this);


                    // Like the timer task, this callback treats a failed focus as done, so a press
                    // never waits for focus to succeed.
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        public void onAutoFocus(boolean success, Camera camera) {
                            focusOk = success;
                            if (!focusOk) {
                                focusOk = true;
                            }
                        }
                    });

                    // Stops the periodic refocus so the timer no longer clears focusOk during this
                    // capture.
                    if (focusTask != null) {
                        focusTask.cancel();
                    }
                    // This test runs before this press's focus callback and animation can finish.
                    // It passes only when earlier events already left both flags true; otherwise
                    // FocusWaitThread polls until they are.
                    if (focusOk && animationDone) {
                        autoCapture = true;
                    } else {
                        new FocusWaitThread().start();
                    }
                    capturing = false;
                }
            }
        });

    }

    /**
     * Sizes and places the three buttons in pixels from the screen size. One layout serves
     * landscape preview (rotation 0 or 180) and one portrait (90 or 270), and the take-picture
     * button is hidden in auto mode.
     */
    private void layoutButtons() {
        switch (rotation) {
            case 0:
            case 180:
                // Landscape puts the back-camera button bottom-left, the flash top-left and the
                // take-picture button centred on the right; the portrait back button is hidden.
                backCameraButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                int captureBtnW = (int) (screenWidth * 0.0675);
                int captureBtnH = captureBtnW * 1;
                android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                        captureBtnW, captureBtnH);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                // gap is half the width left beside 0.95 of the height, and the button is centred
                // in it. For 1920 by 1080: the button is 129 px, gap is (1920 - 1026) / 2 = 447,
                // the left margin is (447 - 129) / 2 = 159 and the bottom margin is 113.
                double gap = (screenWidth - (double) screenHeight * 0.95 * 1) / 2;
                params.leftMargin = (int) ((gap - captureBtnH) / 2);
                params.bottomMargin = (int) (screenHeight * 0.105);
                backCameraButton.setLayoutParams(params);
                // the flash button margin is based on the back button size
                int backSize = captureBtnH;

                // The flash button is slightly smaller but its margin uses the back button's size,
                // so both buttons get the same left margin.
                captureBtnW = (int) (screenWidth * 0.067);
                captureBtnH = captureBtnW * 1;
                params = new android.widget.RelativeLayout.LayoutParams(
                        captureBtnH, captureBtnW);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                params.leftMargin = (int) ((((screenWidth - (double) screenHeight * 0.95 * 1) / 2) - backSize) / 2);
                params.topMargin = (int) (screenHeight * 0.105);
                flashButton.setLayoutParams(params);

                // The take-picture button is larger, 0.105 of the width, and sits 0.105 of the
                // height from the right edge.
                captureBtnW = (int) (screenWidth * 0.105);
                captureBtnH = captureBtnW * 1;
                params = new android.widget.RelativeLayout.LayoutParams(
                        captureBtnW, captureBtnH);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                params.rightMargin = (int) (screenHeight * 0.105);
                takePicButton.setLayoutParams(params);
                break;
            case 90:
            case 270:
                // Portrait puts the back button top-left, the flash top-right and the take-picture
                // button bottom-centre; the landscape back-camera button is hidden.
                backButton.setVisibility(View.VISIBLE);
                backCameraButton.setVisibility(View.GONE);
                captureBtnW = (int) (screenHeight * 0.067);
                captureBtnH = captureBtnW * 1;
                params = new android.widget.RelativeLayout.LayoutParams(
                        captureBtnW, captureBtnH);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                // Here the strip is the height left above and below 0.95 of the width, and the top
                // buttons are centred in its upper half. For 1080 by 1920: the buttons are 128 px
                // and the top margin is ((1920 - 1026) / 2 - 128) / 2 = 159.
                gap = ((screenHeight - (double) screenWidth * 0.95) / 2 - captureBtnW) / 2;
                params.topMargin = (int) (gap);
                params.leftMargin = (int) (screenWidth * 0.105);
                backButton.setLayoutParams(params);

                captureBtnW = (int) (screenHeight * 0.067);
                captureBtnH = captureBtnW * 1;
                params = new android.widget.RelativeLayout.LayoutParams(
                        captureBtnW, captureBtnH);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                gap = ((screenHeight - (double) screenWidth * 0.95) / 2 - captureBtnW) / 2;
                params.topMargin = (int) (gap);
                params.rightMargin = (int) (screenWidth * 0.105);
                flashButton.setLayoutParams(params);

                captureBtnW = (int) (screenHeight * 0.105);
                captureBtnH = captureBtnW * 1;
                params = new android.widget.RelativeLayout.LayoutParams(
                        captureBtnW, captureBtnH);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                params.bottomMargin = (int) (screenWidth * 0.105);
                takePicButton.setLayoutParams(params);
                break;
        }

        // Auto mode needs no shutter, so the button is hidden; otherwise it is shown.
        if (autoCapture) {
            takePicButton.setVisibility(View.GONE);
        } else {
            takePicButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The handler is created on the main thread with that thread's looper. Frame callbacks can
     * therefore post rotation changes here, and the layout and preview changes run on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The screen size is read again because width and height swap when the device turns.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;

            // msg.what carries the Surface rotation constant, mapped to degrees with the same
            // table as in onCreate.
            switch (msg.what) {
                case 0:
                    rotation = 90;
                    break;
                case 1:
                    rotation = 0;
                    break;
                case 2:
                    rotation = 270;
                    break;
                case 3:
                    rotation = 180;
                    break;
            }

            // Lays the buttons out again and restarts the preview with the new orientation and
            // size.
            layoutButtons();
            configurePreview(surfaceHolder, rotation);

            super.handleMessage(msg);
        }
    };

    /**
     * requestPermissions needs API 23. Request code 50 is matched in onRequestPermissionsResult,
     * which opens the camera when access is granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 50);
        } else {
            openCamera();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 50) {
            // An empty result from a cancelled request, or a denial, closes the activity because
            // the screen cannot work without the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the default camera unless one is already held, attaches it to the surface, configures
     * the preview and starts periodic autofocus. If Camera.open throws, the trace is printed and
     * the screen stays without a preview.
     */
    private void openCamera() {
        if(camera==null) {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            configurePreview(surfaceHolder, rotation);

            // A new Timer is made on each call. The task runs on the timer's thread 500 ms after
            // scheduling and then every 2500 ms.
            Timer timer = new Timer();

            if (focusTask == null) {
                focusTask = new TimerTask() {
                    public void run() {
                        // Clearing focusOk first makes onPreviewFrame skip frames until this focus
                        // attempt calls back.
                        focusOk = false;

                        if (camera != null) {
                            try {
                                camera.autoFocus(new AutoFocusCallback() {
                                    public void onAutoFocus(boolean success, Camera camera) {
                                        focusOk = success;
                                        if (!focusOk) {
                                            focusOk = true;
                                        }
                                    }
                                });
                            }catch (Exception e){
                                // A failing autoFocus call is only logged. The next tick retries,
                                // and focusOk stays false until some callback arrives.
                                e.printStackTrace();

                            }

                        }
                    }
                };
            }
            timer.schedule(focusTask, 500, 2500);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives each preview frame registered in configurePreview. It skips frames while focusing,
     * reports rotation changes to the handler and binds the recognition service once. On every
     * third frame it fills recogParam with the frame and the viewfinder box in frame coordinates.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || !focusOk) {
            return;
        }
        int rot = getWindowManager().getDefaultDisplay()
                .getRotation();

        if (Build.MODEL.equalsIgnoreCase("A980"))
            rot = Surface.ROTATION_180;

        // Only a change is posted, and displayRotation is updated at once so the same turn is not
        // posted twice.
        if (rot != displayRotation) {
            System.err.println("uiRot:" + rot);
            Message msg = new Message();
            msg.what = rot;
            handler.sendMessage(msg);
            displayRotation = rot;

        }

        // The service is bound only after the first focused frame arrives. Until
        // onServiceConnected sets recogStatus, the return below drops every frame.
        if (needBind) {
            Intent bindIntent = new Intent(CameraActivity.this, RecogService.class);
            bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
            needBind = false;
        }

        if (recogStatus == -1) {
            return;
        }

        // frameCounter starts at 1, so the first ready frame brings it to 2 and the second brings
        // it to 3 and is recognised. After the reset to 0, every third frame is used.
        frameCounter++;


        if (recogStatus == 0) {
            // The take-picture button is enabled only while the SDK status is 0 and disabled
            // otherwise.
            if (!takePicButton.isEnabled()) {
                takePicButton.setEnabled(true);
            }

            if (frameCounter == 3) {
                frameCounter = 0;

                lastFrame = data;
                recogParam.height = previewHeight;
                recogParam.width = previewWidth;
                recogParam.picByte = data;


                // Converts the viewfinder square, frameHalfSize screen pixels on each side of the
                // centre, into frame pixels around the frame centre; in portrait the frame axes
                // are swapped against the screen. Example for 90, frame 1280 by 720, screen 1080
                // by 1920, half size 300: left 360 - 300*720/1080 = 160, right 560, top 640 -
                // 300*1280/1920 = 440, bottom 840. Multiplying first keeps integer division from
                // truncating the ratio to zero.
                if (rotation == 0) {
                    recogParam.plateIDCfg.bRotate = 0;
                    recogParam.plateIDCfg.left = previewWidth / 2
                            - viewfinderView.frameHalfSize * previewWidth / screenWidth;

                    recogParam.plateIDCfg.right = previewWidth / 2
                            + viewfinderView.frameHalfSize * previewWidth / screenWidth;
                    recogParam.plateIDCfg.top = previewHeight / 2
                            - viewfinderView.frameHalfSize * previewHeight / screenHeight;

                    recogParam.plateIDCfg.bottom = previewHeight / 2
                            + viewfinderView.frameHalfSize * previewHeight / screenHeight;


                } else if (rotation == 90) {
                    recogParam.plateIDCfg.bRotate = 1;
                    recogParam.plateIDCfg.left = previewHeight / 2
                            - viewfinderView.frameHalfSize * previewHeight / screenWidth;


                    recogParam.plateIDCfg.right = previewHeight / 2
                            + viewfinderView.frameHalfSize * previewHeight / screenWidth;


                    recogParam.plateIDCfg.top = previewWidth / 2
                            - viewfinderView.frameHalfSize * previewWidth / screenHeight;

                    recogParam.plateIDCfg.bottom = previewWidth / 2
                            + viewfinderView.frameHalfSize * previewWidth / screenHeight;
                } else if (rotation == 180) {

                    // Rotation 180 uses the same box as 0; only bRotate differs.
                    recogParam.plateIDCfg.bRotate = 2;

                    recogParam.plateIDCfg.left = previewWidth / 2
                            - viewfinderView.frameHalfSize * previewWidth / screenWidth;
                    recogParam.plateIDCfg.right = previewWidth / 2
                            + viewfinderView.frameHalfSize * previewWidth / screenWidth;

                    recogParam.plateIDCfg.top = previewHeight / 2
                            - viewfinderView.frameHalfSize * previewHeight / screenHeight;

                    recogParam.plateIDCfg.bottom = previewHeight / 2
                            + viewfinderView.frameHalfSize * previewHeight / screenHeight;

                } else if (rotation == 270) {
                    // Rotation 270 uses the same box as 90, with bRotate 3.
                    recogParam.plateIDCfg.bRotate = 3;
                    recogParam.plateIDCfg.left = previewHeight / 2
                            - viewfinderView.frameHalfSize * previewHeight / screenWidth;

                    recogParam.plateIDCfg.right = previewHeight / 2
                            + viewfinderView.frameHalfSize * previewHeight / screenWidth;

                    recogParam.plateIDCfg.top = previewWidth / 2
                            - viewfinderView.frameHalfSize * previewWidth / screenHeight;

                    recogParam.plateIDCfg.bottom = previewWidth / 2
                            + viewfinderView.frameHalfSize * previewWidth / screenHeight;
                }

                // Recognition runs only in auto mode or after a press has turned autoCapture on.
                // The binder call returns the result array directly, and it goes straight to
                // handleResult.
                if (autoCapture) {
                    results = recogBinder.doRecogDetail(recogParam);
                    handleResult(results);
                }
            }
        } else {
            if (takePicButton.isEnabled()) {
                takePicButton.setEnabled(false);
            }
        }
    }

    /**
     * The width, height and format arguments are not used, because configurePreview chooses the
     * size from the camera's supported list.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

        if (camera != null) {
            // The preview is reconfigured only after a successful autofocus, on the thread that
            // delivers the callback.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        configurePreview(arg0, rotation);
                    }
                }
            });
        }
    }

    /**
     * The frame callback is removed before release so no frame arrives for a released camera. The
     * field is nulled so openCamera opens a new camera, and any exception is ignored.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Picks a preview size, asks for JPEG pictures and auto focus where supported, registers this
     * activity for frames, applies the orientation and restarts the preview. The chosen size is
     * stored in the fields so recognition and conversion read the same dimensions.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void configurePreview(SurfaceHolder holder, int rotation) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();

            List<Camera.Size> previewSizes = parameters
                    .getSupportedPreviewSizes();
            int previewSizesCount = previewSizes.size();

            // 640 by 480 is kept only if no listed size qualifies.
            int previewWidth = 640;
            int previewHeight = 480;
            // A single listed size is used as it is, even above the 1280 by 960 limit.
            if (previewSizesCount == 1) {
                Camera.Size item = previewSizes.get(0);

                previewWidth = item.width;
                previewHeight = item.height;

            } else {
                for (int i = 0; i < previewSizesCount; i++) {

                    Camera.Size item = previewSizes.get(i);

                    if (isWideScreen) {
                        // A size is skipped only when its height is over 960 and its width is over
                        // 1280, so 1280 by 1024 still qualifies. In 4:3 mode the last qualifying
                        // size in the list wins.
                        if (item.height > 960 && item.width > 1280) {

                        } else {
                            previewWidth = item.width;
                            previewHeight = item.height;
                        }
                    } else {
                        if (item.height > 960 && item.width > 1280) {

                        } else {
                            // Otherwise the widest qualifying size wins, and a later size of equal
                            // width replaces an earlier one. For 1920x1080, 1280x720, 640x480: the
                            // first is skipped, 1280x720 replaces the default, and 640x480 is not
                            // wider, so 1280x720 is used.
                            if (previewWidth <= item.width) {
                                previewWidth = item.width;
                                previewHeight = item.height;
                            }
                        }
                    }
                }
            }
            // The locals shadow the fields, so the chosen size has to be copied back here.
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            System.out.println("预览分辨率：" + previewWidth + "    " + previewHeight);

            parameters.setPictureFormat(PixelFormat.JPEG);
            parameters.setPreviewSize(previewWidth, previewHeight);


            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
            }


            camera.setPreviewCallback(this);

            camera.setParameters(parameters);

            // When the screen's shorter side in this orientation is under 1080 px, the preview is
            // stopped before the orientation is set. The frame callback is registered again after
            // the restart.
            if (this.rotation == 90 || this.rotation == 270) {
                if (screenWidth < 1080) {
                    camera.stopPreview();
                }
            } else {
                if (screenHeight < 1080) {
                    camera.stopPreview();
                }
            }
            camera.setDisplayOrientation(rotation);
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }

            camera.startPreview();
            if (this.rotation == 90 || this.rotation == 270) {
                if (screenWidth < 1080) {
                    camera.setPreviewCallback(this);
                }
            } else {
                if (screenHeight < 1080) {
                    camera.setPreviewCallback(this);
                }
            }
            // Cancels any autofocus in progress and returns focus to its default; the timer task
            // starts a fresh focus on its next tick.
            camera.cancelAutoFocus();

        }

    }

    /**
     * Handles either an SDK status failure or a recognition result; a nonzero recogStatus only
     * shows a message. With status 0, a first score in results[4] above 14 stops the preview,
     * saves the kept frame as a rotated JPEG and opens ResultActivity for one or several plates.
     * Empty plate text in manual mode does the same, with the search box in place of a plate box.
     */
    private void handleResult(String[] results) {
        String plateIDResult = "";

        if (recogStatus != 0) {
            // Each status value listed here selects a string resource; any other value is shown
            // with its number.
            String resString = recogStatus + "";

            if (resString.equals("1793")) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_file_timeout), Toast.LENGTH_SHORT).show();
            } else if (resString.equals("276")) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_noFile_find), Toast.LENGTH_SHORT).show();
            } else if (resString.equals("-10002")) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_noAuth), Toast.LENGTH_SHORT).show();
            } else if (resString.equals("-10004")) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_File_error), Toast.LENGTH_SHORT).show();
            } else if (resString.equals("-10003")) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_init_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "程序激活失败，错误码为：" + recogStatus, Toast.LENGTH_SHORT).show();
            }
        } else {

            plateIDResult = results[0];
            if (plateIDResult != null && !plateIDResult.equals("")) {

                // Plates are separated by semicolons. A trailing separator adds no entry, and text
                // made only of separators splits to an empty array, which the next test skips.
                String[] results_num = plateIDResult.split(";");
                int resultNum = results_num.length;


                if (resultNum > 0) {
                    // Only the first plate's score is tested against 14. A lower score leaves the
                    // preview running for the next frame.
                    String srd = results[4].split(";")[0];
                    float confid = Float.valueOf(srd);
                    if (confid > 14) {

                        if (lastFrame != null) {

                            // The raw YUV frame is turned into ARGB pixels at the preview size
                            // stored by configurePreview, which must still match lastFrame.
                            int[] rgb = YuvConverter.yuvToArgb(lastFrame, previewWidth, previewHeight);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inInputShareable = true;
                            options.inPurgeable = true;

                            resultBitmap = Bitmap.createBitmap(rgb, previewWidth, previewHeight, Config.ARGB_8888);
                        }


                        // Stopping the preview and removing the callback ends frame delivery, so
                        // no second result is handled.
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        if (resultNum == 1) {
                            if (plateResIds != null) {

                                Matrix matrix = new Matrix();
                                matrix.reset();
                                // The frame is rotated by the display angle so the saved photo
                                // matches the screen; rotation 0 leaves the matrix as identity.
                                if (rotation == 90) {
                                    matrix.setRotate(90);
                                } else if (rotation == 180) {
                                    matrix.setRotate(180);
                                } else if (rotation == 270) {
                                    matrix.setRotate(270);
                                }
                                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0,
                                        resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);

                                String path = saveBitmap(resultBitmap, null);

                                // The bitmap is freed right after saving, and only the file path
                                // is passed on.
                                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                                    resultBitmap.recycle();
                                    resultBitmap = null;
                                }


                                int left = 0;
                                int top = 0;
                                int width = 0;
                                int height = 0;
                                Intent intent = new Intent(CameraActivity.this, ResultActivity.class);

                                plateNumber = results[0];
                                plateColor = results[1];
                                // The box is widened vertically: top moves up 5 and height grows
                                // by 10. Top 100 and bottom 140 give top 95 and height 50.
                                left = Integer.valueOf(results[5]);
                                top = Integer.valueOf(results[6]) - 5;
                                width = Integer.valueOf(results[7]) - Integer.valueOf(results[5]);
                                height = Integer.valueOf(results[8]) - Integer.valueOf(results[6]) + 10;

                                intent.putExtra("number", plateNumber);
                                intent.putExtra("color", plateColor);

                                intent.putExtra("path", path);
                                intent.putExtra("left", left);
                                intent.putExtra("top", top);
                                intent.putExtra("width", width);
                                intent.putExtra("height", height);

                                intent.putExtra("recogType", cameraMode);
                                startActivity(intent);

                            }
                        } else {
                            String path = null;
                            if (plateResIds != null) {

                                Matrix matrix = new Matrix();
                                matrix.reset();
                                if (rotation == 90) {
                                    matrix.setRotate(90);
                                } else if (rotation == 180) {
                                    matrix.setRotate(180);
                                } else if (rotation == 270) {
                                    matrix.setRotate(270);
                                }
                                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0,
                                        resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);

                                path = saveBitmap(resultBitmap, null);


                                if (resultBitmap != null && !resultBitmap.isRecycled()) {

                                    resultBitmap.recycle();
                                    resultBitmap = null;
                                }
                            }

                            // With several plates, the phone vibrates for 100 ms before the result
                            // screen opens.
                            vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);


                            int left = 0;
                            int top = 0;
                            int width = 0;
                            int height = 0;
                            Intent intent = new Intent(CameraActivity.this, ResultActivity.class);
                            // Appends each plate followed by a semicolon and a line break, and
                            // each colour followed by a semicolon, to the fields. Plates A;B give
                            // A; and B; on separate lines; the fields start empty and are not
                            // cleared here.
                            for (int i = 0; i < resultNum; i++) {

                                plateNumber = plateNumber + results[0].split(";")[i] + ";\n";
                                plateColor = plateColor + results[1].split(";")[i] + ";";


                            }
                            // Only the first plate's box is sent, without the 5-pixel padding used
                            // for a single plate.
                            left = Integer.parseInt(results[5].split(";")[0]);
                            top = Integer.parseInt(results[6].split(";")[0]);
                            width = Integer.parseInt(results[7].split(";")[0]) - Integer.parseInt(results[5].split(";")[0]);
                            height = Integer.parseInt(results[8].split(";")[0]) - Integer.parseInt(results[6].split(";")[0]);

                            intent.putExtra("number", plateNumber);
                            intent.putExtra("color", plateColor);
                            intent.putExtra("recogType", cameraMode);

                            intent.putExtra("path", path);
                            intent.putExtra("left", left);
                            intent.putExtra("top", top);
                            intent.putExtra("width", width);
                            intent.putExtra("height", height);

                            intent.putExtra("recogType", cameraMode);
                            startActivity(intent);
                        }
                    }
                }
            } else if (!cameraMode) {

                // Reached when no plate text came back in manual mode, so the current frame is
                // still saved and shown.
                if (lastFrame != null) {

                    int[] rgb = YuvConverter.yuvToArgb(lastFrame, previewWidth, previewHeight);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inInputShareable = true;
                    options.inPurgeable = true;

                    resultBitmap = Bitmap.createBitmap(rgb, previewWidth, previewHeight, Config.ARGB_8888);
                }

                Matrix matrix = new Matrix();
                matrix.reset();
                if (rotation == 90) {
                    matrix.setRotate(90);
                } else if (rotation == 180) {
                    matrix.setRotate(180);
                } else if (rotation == 270) {
                    matrix.setRotate(270);
                }

                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0,
                        resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
                String path = saveBitmap(resultBitmap, null);
                camera.stopPreview();
                camera.setPreviewCallback(null);
                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    resultBitmap.recycle();
                    resultBitmap = null;
                }
                if (plateResIds != null) {

                    vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);

                    int left = 0;
                    int top = 0;
                    int width = 0;
                    int height = 0;
                    Intent intent = new Intent(CameraActivity.this, ResultActivity.class);

                    plateNumber = results[0];
                    plateColor = results[1];

                    // A missing number or colour is sent as the text null.
                    if (results[0] == null) {
                        plateNumber = "null";
                    }
                    if (results[1] == null) {
                        plateColor = "null";
                    }
                    // With no plate box available, the search box from onPreviewFrame is sent, in
                    // unrotated frame coordinates.
                    left = recogParam.plateIDCfg.left;

                    top = recogParam.plateIDCfg.top;
                    width = recogParam.plateIDCfg.right - recogParam.plateIDCfg.left;
                    height = recogParam.plateIDCfg.bottom - recogParam.plateIDCfg.top;

                    intent.putExtra("number", plateNumber);
                    intent.putExtra("color", plateColor);

                    intent.putExtra("path", path);
                    intent.putExtra("left", left);
                    intent.putExtra("top", top);
                    intent.putExtra("width", width);
                    intent.putExtra("height", height);

                    intent.putExtra("recogType", cameraMode);
                    startActivity(intent);

                }
            }
        }

    }



    /**
     * Unbinds the service if it ever connected, cancels the focus task and finishes, so leaving
     * the screen ends the activity rather than pausing it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (recogBinder != null) {
            unbindService(serviceConnection);
        }
        if (focusTask != null) {
            focusTask.cancel();
        }
        finish();

    }



    /**
     * Back releases the camera the same way as surfaceDestroyed before finishing, and the key is
     * still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (camera != null) {
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to saveDir, named plateID_ plus timestamp plus
     * addStr, creating the directory and replacing any file of that name. A null addStr is joined
     * as the text null, which both callers here pass. Write errors are only logged, and the path
     * is returned even if nothing was written.
     */
    public static String saveBitmap(Bitmap bitmap, String addStr) {

        String fileName = saveDir + "plateID_" + CameraActivity.timestamp()
                + addStr + ".jpg";
        File sdcardDir = new File(saveDir);
        if (!sdcardDir.exists()) {
            sdcardDir.mkdirs();
        }

        File imgFile = new File(fileName);
        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {

            imgFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(imgFile);

            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * Builds a local time stamp from the year, two-digit month and day, an underscore, then
     * two-digit hour, minute and second, giving fixed-width fields after the year.
     */
    public static String timestamp() {
        Time t = new Time();
        t.setToNow();

        String dateTime = "";
        int year = t.year;
        int month = t.month;
        // Time.month counts from 0, so one is added to get the usual month number.
        month = month + 1;
        int day = t.monthDay;
        int hour = t.hour;
        int minute = t.minute;
        int second = t.second;

        if (month < 10) {
            dateTime = String.valueOf(year) + "0" + String.valueOf(month);
        } else {
            dateTime = String.valueOf(year) + String.valueOf(month);
        }

        if (day < 10) {
            // day + "_" is joined as text first, so the underscore follows the zero-padded day.
            dateTime = dateTime + "0" + String.valueOf(day + "_");
        } else {
            dateTime = dateTime + String.valueOf(day + "_");
        }

        if (hour < 10) {
            dateTime = dateTime + "0" + String.valueOf(hour);
        } else {
            dateTime = dateTime + String.valueOf(hour);
        }

        if (minute < 10) {
            dateTime = dateTime + "0" + String.valueOf(minute);
        } else {
            dateTime = dateTime + String.valueOf(minute);
        }
        if (second < 10) {
            dateTime = dateTime + "0" + String.valueOf(second);
        } else {
            dateTime = dateTime + String.valueOf(second);
        }
        return dateTime;
    }

    /**
     * Marks that the take-picture pulse has played; the button handler and FocusWaitThread wait
     * for this flag.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        animationDone = true;

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Counts frames handled once the SDK is ready; onPreviewFrame uses it for the
     * every-third-frame rule.
     */
    int frameCounter = 1;

    /**
     * Ten string resource ids; within this class it is only compared with null.
     */
    int[] plateResIds = new int[]{R.string.plate_number,
            R.string.plate_color, R.string.plate_color_code,
            R.string.plate_type_code, R.string.plate_reliability,
            R.string.plate_leftupper_pointX,
            R.string.plate_leftupper_pointY,
            R.string.plate_rightdown_pointX,
            R.string.plate_rightdown_pointY,
            R.string.plate_car_color};

    /**
     * Casts the RecogService binder to RecogService.MyBinder, which works only for a service in
     * this process. onServiceConnected stores the SDK init status, which unblocks onPreviewFrame,
     * and reports any nonzero status to handleResult as a one-element array.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // On disconnect the connection field itself is cleared.
            serviceConnection = null;
        }

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            recogBinder = (RecogService.MyBinder) arg1;

            recogStatus = recogBinder.getInitPlateIDSDK();
            if (recogStatus != 0) {
                String[] status = {recogStatus + ""};

                handleResult(status);
            }
        }
    };

    /**
     * Polls every 50 ms off the UI thread until focusOk and animationDone are both true, then
     * turns autoCapture on so the next third frame is recognised. An interrupt is logged and the
     * loop goes on.
     */
    class FocusWaitThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (!focusOk || !animationDone) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            autoCapture = true;

        }
    }
}
