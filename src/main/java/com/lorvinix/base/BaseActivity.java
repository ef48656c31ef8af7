/*
 * Abstract base for screens that builds every page inside a shared activity_base shell. onCreate
 * runs the hooks in a fixed order: beforeSetContent and initView run before the shell is set, then
 * the status bar tint, the title bar and the subclass layout from getLayoutId are added, a
 * LoadManager state view is wrapped around the content, ButterKnife binds, and initData(Bundle)
 * runs before initData(). The title bar fields stay null until a title view is inflated, which is
 * why most title setters check for null first. The class also holds shared helpers: a reusable
 * loading dialog, EventBus posting with an empty subscriber, camera and gallery permission and
 * result handling that ends in onImageSelected, hiding the keyboard on touches outside an
 * EditText, and MobclickAgent page tracking.
 */
package com.lorvinix.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.lorvinix.dialog.CircleLoadingDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.DataCleaner;
import com.lorvinix.util.PermissionUtils;
import com.lorvinix.util.PictureUtil;
import com.lorvinix.util.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trecyclerview.com.mvvm.R;

@SuppressLint("WrongConstant")
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set only when isBindView returns true; onDestroy unbinds it only when it is non-null.
     */
    Unbinder unbinder;
    /**
     * Root of the inflated title layout; null until initTitleViews runs, and setTitleBarColor
     * dereferences it without a check.
     */
    public LinearLayout titleLayout;
    private ImageView leftImageView;
    protected ImageView rightImageView;
    private ImageView rightAnotherImageView;
    public TextView rightTitleView;
    private TextView leftTitleView;
    private TextView titleTextView;

    /**
     * Looked up by id in the activity's own view tree in onCreate, before any title view is added,
     * so it is a different view from titleLayout, which comes from the inflated title layout.
     */
    private LinearLayout titleContainer;
    /**
     * Created lazily by the first showLoading call and reused afterwards, so the back-key listener
     * is attached only once.
     */
    private CircleLoadingDialog loadingDialog;

    /**
     * titleView holds the inflated base title layout, or null while no base title has been built;
     * getTitleView returns it.
     */
    private View titleView, dividerView;
    /**
     * activity and context are assigned only after setContentView, so code run from
     * beforeSetContent or initView sees them as null.
     */
    public Activity activity;
    public Context context;
    /**
     * Wraps the base content layout; its refresh callback is forwarded to onRefresh2.
     */
    protected com.tqzhang.stateview.core.LoadManager stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Before set content view
        // The status bar immersion, full screen and other global effects
        beforeSetContent();
        initView();
        // The shell must be inflated before the findViewById lookups below, or every lookup would
        // return null.
        setContentView(R.layout.activity_base);
        context = this;
        activity = this;
        // Register eventBus
        if (useEventBus()) EventBus.getDefault().register(this);
        titleContainer = (LinearLayout) findViewById(R.id.title_ll);
        LinearLayout baseTitleLayout = (LinearLayout) findViewById(R.id.ll_base_title);
        LinearLayout baseContentLayout = (LinearLayout) findViewById(R.id.ll_base_content);
        FrameLayout transparentTitleLayout = (FrameLayout) findViewById(R.id.fl_base_title_transparent);
        // Handle status bar compatible
        initStatusBar();
        initTitleBar(baseTitleLayout, transparentTitleLayout);
        // The subclass layout must be in place before ButterKnife binds and before the state view
        // wraps the content container.
        addContentView(baseContentLayout);
        initStateView(baseContentLayout);
        // ButterKnife
        if (isBindView()) unbinder = ButterKnife.bind(this);
        // initData(Bundle) always runs before the optional no-argument initData, after all views
        // are bound.
        initData(savedInstanceState);
        // Last init method
        initData();

        // Registered here and removed again in onDestroy.
        DataCleaner.getInstance().add(this);
    }

    /**
     * The content LinearLayout is passed as the view params, so loading, error and empty states
     * are shown inside the content area and not over the title bar.
     */
    private void initStateView(Object o) {
        stateView = new com.tqzhang.stateview.core.LoadManager.Builder()
                .setViewParams(o)
                .setListener(new com.tqzhang.stateview.stateview.BaseStateControl.OnRefreshListener() {
                    @Override
                    public void onRefresh(View view) {
                        onRefresh2();
                    }

                })
                .build();
    }

    /**
     * 为 View 设置状态栏高度的顶部内边距
     *
     * @param view View
     */
    public void setStatusHeight(View view) {
        if (view == null) return;
        // The padding is skipped for transparent titles. Otherwise setPadding replaces all four
        // paddings: with a 63 px status bar the view gets 63 px at the top and 0 on the other
        // sides.
        if (!isTitleTransparent()) {
            view.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CircleLoadingDialog(this);
            // The back key finishes the whole activity, not just the dialog, and the key is
            // consumed.
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    } else return false;
                }
            });
        }
        // Checks whether the dialog is already showing, so repeated calls do not show it twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // Any exception thrown by dismiss is printed and swallowed; onDestroy also calls this
            // method.
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A value of 0 is ignored. The title layout is made transparent so that the drawable set on
     * titleContainer shows through; this needs the base title views to exist.
     */
    public void setTitleBackground(int resId) throws Resources.NotFoundException {
        if (resId == 0) return;
        setTitleBarColor(R.color.transparent);
        titleContainer.setBackground(getDrawableValue(resId));
        titleContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Takes a colour resource id, not a resolved colour, because setTitleBarColor and
     * ContextCompat.getColor both resolve it.
     */
    public void setTitleBackgroundColor(int resId) throws Resources.NotFoundException {
        if (resId == 0) return;
        setTitleBarColor(resId);
        titleContainer.setBackgroundColor(ContextCompat.getColor(this, resId));
        titleContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Load Event
     */
    protected void onLoadData() {
    }

    /**
     * 是否使用透明状态栏
     */
    protected boolean useStatusBar() {
        return true;
    }

    /**
     * Decides which branch initTitleBar takes in onCreate and whether setStatusHeight adds
     * padding.
     */
    protected boolean isTitleTransparent() {
        return false;
    }

    /**
     * 状态栏颜色（颜色值，子类以 ContextCompat.getColor 给出）；默认透明
     */
    protected int getStatusBarColor() {
        // Must return a resolved colour value; initStatusBar uses it only on API 23 and above.
        return ContextCompat.getColor(this, android.R.color.transparent);
    }

    /**
     * 自定义标题布局
     */
    protected View getCustomTitleView() {
        // initTitleBar calls this twice, once to test it and once to add the result, so an
        // override that builds a new view on each call gets a second instance added.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoading();
        EventBus.getDefault().unregister(this);
        DataCleaner.getInstance().remove(this);
    }

    /**
     * Runs on the main thread; subclasses override it to receive the Message2 objects sent by
     * postEvent and postSerializableEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Message2 message) {}

    /**
     * custom Refresh
     */
    protected void onRefresh2() {

    }

    /**
     * custom get layout id
     * @return layout id
     */
    public abstract int getLayoutId();

    public void setTextView(TextView v, String text) {
        ClickUtil.setText(v, text);
    }

    /**
     * The int is turned into decimal text, so 42 is shown as "42".
     */
    public void setTextValue(TextView v, int text) {
        setTextView(v, text + "");
    }

    public void setViewEnabled(View view, boolean clickAble) {
        ClickUtil.setEnabled(view, clickAble);
    }

    public void setViewVisible(View view, boolean visible) {
        ClickUtil.setVisible(view, visible);
    }

    // ----------------------- Status Bar ---------------------

    /**
     * 获取状态栏高度
     *
     * @return int
     */
    protected int getStatusBarHeight() {
        return ScreenUtil.getStatusBarHeight(this);
    }

    /**
     * 获取TitleBar颜色，子类可以重写
     *
     * @return int
     */
    protected int getTitleBarColor() {
        // Returns a resolved colour and reads context, so it only works once onCreate has assigned
        // that field.
        return ContextCompat.getColor(context, R.color.white);
    }

    public void setTitleBarColor(int titleBarColor) {
        // Compares resource ids, so only R.color.white gives dark status bar text; any other id,
        // such as R.color.transparent, switches to light text.
        if (titleBarColor == R.color.white) {
            setStatusBarDark(true);
        } else {
            setStatusBarDark(false);
        }
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, titleBarColor));
    }

    /**
     * 设置状态栏的颜色
     */
    protected void initStatusBar() {
        // When useStatusBar returns false the window is left as it is. Otherwise the status bar is
        // made translucent with dark text, and only API 23 and above tints it with
        // getStatusBarColor.
        if (useStatusBar()) {
            ScreenUtil.setTranslucentStatus(this);
            ScreenUtil.setStatusBarDarkMode(this, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(getStatusBarColor());
            } else {
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(false);
            }
        }
    }

    /**
     * 设置状态栏黑色字体
     *  @param status
     */
    protected void setStatusBarDark(boolean status) {
        ScreenUtil.setStatusBarDarkMode(this, status);
    }

    /**
     * 添加 Content View
     *
     * @param baseContent LinearLayout
     */
    private void addContentView(LinearLayout baseContent) {
        // The layout is inflated with no parent, so its root usually has no layout params; either
        // way the content is forced to fill both directions of the container.
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        if (contentView != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            baseContent.addView(contentView, params);
        }
    }

    // ----------------------- Title Bar ---------------------
    /**
     * 初始化 TitleBar
     * 自定义标题布局放在透明的 Overlay 中显示
     *
     * @param baseTitleLayout LinearLayout
     */
    @SuppressLint("WrongConstant")
    private void initTitleBar(LinearLayout baseTitleLayout, FrameLayout fl_base_title_transparent) {
        // There are three cases. A transparent title with a custom view puts that view in the
        // overlay and hides the base title. A non-transparent page returns at once and leaves the
        // base title as declared, to be shown later by initTitleBar(). A transparent page without
        // a custom view gets the base title.
        if(isTitleTransparent()) {
            if (getCustomTitleView() != null) {
                fl_base_title_transparent.removeAllViews();
                fl_base_title_transparent.addView(getCustomTitleView());
                baseTitleLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            return;
        }
        baseTitleLayout.setVisibility(View.VISIBLE);
        baseTitleLayout.removeAllViews();
        // getTitleView returns titleView, which is null on first creation unless a subclass
        // overrides it, so this branch inflates the default layout.
        if (getTitleView() == null) {
            titleView = getLayoutInflater().inflate(R.layout.layout_base_title, null);
            initTitleViews();
            baseTitleLayout.addView(titleView);
        } else {
            baseTitleLayout.addView(getTitleView());
        }
    }

    /**
     * 初始化 TitleBar 的 View
     */
    private void initTitleViews() {
        titleLayout = (LinearLayout) titleView.findViewById(R.id.title_ll);
        // The top padding equals the status bar height, so the title content sits below the
        // translucent status bar while its background fills the area behind it.
        titleLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        titleLayout.setBackgroundColor(getTitleBarColor());

        // Set status bar color default dark
        if (getTitleBarColor() == ContextCompat.getColor(this, R.color.white)) {
            setStatusBarDark(true);
        } else {
            setStatusBarDark(false);
        }
        // Bind views
        titleTextView = (TextView) titleView.findViewById(R.id.tv_base_title);
        leftTitleView = (TextView) titleView.findViewById(R.id.tv_base_title_left);
        rightTitleView = (TextView) titleView.findViewById(R.id.tv_base_title_right);
        leftImageView = (ImageView) titleView.findViewById(R.id.iv_base_title_left);
        rightImageView = (ImageView) titleView.findViewById(R.id.iv_base_title_right);
        rightAnotherImageView = (ImageView) titleView.findViewById(R.id.iv_base_title_right_another);
        dividerView = (View) titleView.findViewById(R.id.divider_base);
        // Passing null installs the default behaviour: hide the keyboard and finish.
        setTitleLeftListener(null);
    }

    /**
     * Subclasses can override this to supply their own title view, which initTitleBar then adds in
     * place of the default layout.
     */
    protected View getTitleView() {
        return titleView;
    }

    /**
     * 设置右侧标题
     *
     * @param right String
     */
    @SuppressLint("WrongConstant")
    public void setRightTitle(String right) {
        // The right text and the right image are exclusive: showing the text hides the image, and
        // setTitleRightImage does the reverse. Null text is ignored.
        if (rightTitleView != null && right != null) {
            rightTitleView.setText(right);
            rightTitleView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a colour value, and it needs the title views to exist because rightTitleView is not
     * checked for null.
     */
    public void setRightTitleBackground(int right) {
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setBackgroundColor(right);
    }

    public void setRightTitleColor(int color) {
        if (rightTitleView != null) {
            rightTitleView.setTextColor(color);
        }
    }

    public void setLeftTitleColor(int color) {
        if (leftTitleView != null) {
            leftTitleView.setTextColor(color);
        }
    }

    public void setLeftTitleSize(int size) {
        if (leftTitleView != null) {
            // setTextSize(float) uses scaled pixels (sp), unlike setTitleRightTextSize, which uses
            // raw pixels.
            leftTitleView.setTextSize(size);
        }
    }

    /**
     * 设置最右侧图标
     *
     * @param resId int
     * @param listener OnClickListener
     */
    @SuppressLint("WrongConstant")
    public void setTitleRightImage(int resId, View.OnClickListener listener) {
        if (rightImageView != null) {
            rightImageView.setImageResource(resId);
            // A null listener keeps whatever listener is already attached.
            if (listener != null) rightImageView.setOnClickListener(listener);
            rightImageView.setVisibility(View.VISIBLE);
            rightTitleView.setVisibility(View.GONE);
        }
    }

    public void setTitleRightAnotherImage(int resId, View.OnClickListener listener) {
        if (rightImageView != null && rightAnotherImageView != null) {
            // The extra icon forces the main right image visible as well, so both icons appear
            // together.
            if (rightImageView.getVisibility() != View.VISIBLE) rightImageView.setVisibility(View.VISIBLE);
            rightAnotherImageView.setImageResource(resId);
            rightAnotherImageView.setVisibility(View.VISIBLE);
            if (listener != null) rightAnotherImageView.setOnClickListener(listener);

        }
    }

    @SuppressLint("WrongConstant")
    public void setTitleRightListener(View.OnClickListener listener) {
        // Attaches the listener only to the right views that are visible now, so call it after
        // setRightTitle or setTitleRightImage.
        if (listener != null) {
            if (rightTitleView.getVisibility() == View.VISIBLE) {
                rightTitleView.setOnClickListener(listener);
            }
            if (rightImageView.getVisibility() == View.VISIBLE){
                rightImageView.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置中间标题
     *
     * @param text String
     */
    public void setTitleText(String text) {
        if (titleTextView != null && text != null) {
            titleTextView.setText(text);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleTextView != null) {
            titleTextView.setTextColor(color);
        }
    }

    /**
     * 左侧图标
     *
     * @param resId int
     */
    @SuppressLint("WrongConstant")
    public void setLeftImage(int resId) {
        if (leftImageView != null) {
            leftImageView.setImageResource(resId);
        }
        leftTitleView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
    }

    public void setLeftTitleRes(int res) {
        setLeftTitle(getString(res));
    }

    /**
     * 设置左边标题
     *
     * @param text String
     */
    @SuppressLint("WrongConstant")
    public void setLeftTitle(String text) {
        if (leftTitleView != null && text != null) {
            leftTitleView.setText(text);
        }
        leftTitleView.setVisibility(View.VISIBLE);
        leftImageView.setVisibility(View.GONE);
    }

    /**
     * 设置左侧事件
     *
     * @param listener
     */
    @SuppressLint("WrongConstant")
    public void setTitleLeftListener(View.OnClickListener listener) {
        // A non-null listener goes to the visible left view, and the image wins when both are
        // visible; call it after setLeftImage or setLeftTitle. A null listener gives both views
        // the default close behaviour.
        if (listener != null) {
            if (leftImageView.getVisibility() == View.VISIBLE) {
                leftImageView.setOnClickListener(listener);
            } else if (leftTitleView.getVisibility() == View.VISIBLE) {
                leftTitleView.setOnClickListener(listener);
            }
        } else {
            leftImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    finish();
                }
            });
            leftTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    finish();
                }
            });
        }
    }

    /**
     * 设置TitleBar的显示状态
     *
     * @param visibility
     */
    protected void setTitleVisibility(int visibility) {
        // Needs titleView to exist, so it only works after the base title has been inflated.
        titleView.setVisibility(visibility);
    }

    /**
     * Resource Value
     *
     * @param resId  Integer
     * @return       Integer
     */
    public int getColorValue(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public Drawable getDrawableValue(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Jump Event
     */
    public void startActivity2(Class<?> clazz) {
        startActivity(new Intent(activity, clazz));
    }

    public void startActivityForType(Class<?> clazz,int type) {
        Intent intent = new Intent(activity, clazz);
        // The target screen reads the int under the key "type".
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void replaceFragment(Fragment fragment, @IdRes int id) {
        // commit schedules the transaction and does not run it at once.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    /**
     * Permission Event
     */
    public void onPermissionGranted() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 10001 (camera, which needs three grants) and 10002 (gallery) are the same codes
        // that onActivityResult handles. When a request is denied and the rationale check passes,
        // a dialog asks again with the same code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理权限请求的结果
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PictureUtil.openCamera(BaseActivity.this, 10001);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.PERMISSION_CAMERA)) {
                    new AlertDialog.Builder(this).setMessage("拒绝该权限将无法使用相机功能").setPositiveButton(
                            "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityCompat.requestPermissions(activity,
                                            PictureUtil.PERMISSIONS_CAMERA,
                                            10001);
                                }
                            }).setNegativeButton("", null).create().show();
                }
            }
        } else if (requestCode == 10002){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PictureUtil.openGallery(BaseActivity.this, 10002);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new AlertDialog.Builder(this).setMessage("拒绝该权限将无法使用相册功能").setPositiveButton(
                            "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityCompat.requestPermissions(activity,
                                            new String[]{PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE},
                                            10002);
                                }
                            }).setNegativeButton("", null).create().show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the two picture codes are passed on. PictureUtil turns the
        // returned data into a Bitmap and a File and hands them to onImageSelected.
        if (resultCode == RESULT_OK
                && (requestCode == 10001 || requestCode == 10002)) {
            PictureUtil.handleActivityResult(this, requestCode, data, new PictureUtil.BitmapCallback(){
                @Override
                public void onBitmapReady(Bitmap bitmap, File imageFile) {
                    onImageSelected(bitmap, imageFile);
                }
            });
        }
    }

    public void onImageSelected(Bitmap bitmap, File imageFile) {

    }

    /**
     * common function. convenient method
     */
    public List<MultipartBody.Part> createMultipartParts(String key, File file){
        // Builds a form multipart body holding one part under key, named after the file, and
        // returns its list of parts, which therefore has one element.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);;
        // MultipartBody.Part is used to send also the actual file name
        builder.addFormDataPart(key, file.getName(), requestFile);
        return builder.build().parts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is tracked under its simple class name; onPageStart here pairs with onPageEnd
        // in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Hide soft keyboard.
     */
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果输入法在窗口上已经显示，则隐藏
        if (imm.isActive()&&getCurrentFocus()!= null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Post a message event via EventBus.
     * @param status message id
     */
    public void postEvent(int status){
        EventBus.getDefault().post(new Message2(status));
    }

    /**
     * The value is stored in a Bundle under mark, so a subscriber must read it back with the same
     * key.
     */
    public void postSerializableEvent(Serializable value,String mark, int status){
        Message2 message = new Message2(status);
        Bundle data = new Bundle();
        data.putSerializable(mark,value);
        message.setBundle(data);
        EventBus.getDefault().post(message);
    }

    /**
     * Initial method.
     * @param savedInstanceState
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * The last initial method.
     */
    protected void initData() {

    }

    /**
     * Initial method, called before setContentView.
     */
    protected void initView() {

    }

    /**
     * Used to do global things before setContent, such as hide statusBar...
     */
    public void beforeSetContent() {

    }

    /**
     * Monitor the user taps the system return button, the soft keyboard closes with the interface
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // softInputMode holds both state and adjust bits, so this exact equality holds only when
        // no adjust flag is set.
        if(getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Monitor the user to click the blank area, the soft keyboard off the interface
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so hiding the keyboard
        // never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Determine if the coordinates of the click are in the Edittext area
     *
     * @param view   The user-clicked control
     * @param event  Touch event
     * @return       true if the focused view is an EditText and the touch is outside of it
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Compares window coordinates on both sides. For an EditText at (100, 200) that is 300 by
        // 80 pixels, a touch counts as inside only when 100 < x < 400 and 200 < y < 280; touches
        // on the edge count as outside. Focus on any other kind of view returns false.
        if ((view != null) && (view instanceof EditText)) {
            int[] coordinate = {0, 0};
            view.getLocationInWindow(coordinate);
            int left = coordinate[0];
            int top = coordinate[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets InputMethodManager and close soft keyboard
     *
     * @param token Focusing edit box window token
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否注册 EventBus，默认注册
     */
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 是否用 ButterKnife 绑定 View，默认绑定
     */
    protected boolean isBindView() {
        return true;
    }

    /**
     * 显示基类标题栏：没有通过 isTitleTransparent 打开标题栏的页面调用
     */
    protected void initTitleBar() {
        LinearLayout baseTitleLayout = (LinearLayout) findViewById(R.id.ll_base_title);
        // The title is inflated only on the first call; later calls only make the title container
        // visible again.
        if (titleView == null) {
            titleView = getLayoutInflater().inflate(R.layout.layout_base_title, null);
            initTitleViews();
            baseTitleLayout.removeAllViews();
            baseTitleLayout.addView(titleView);
        }
        baseTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示或隐藏基类标题栏
     */
    public void setTitleBarVisible(boolean visible) {
        findViewById(R.id.ll_base_title).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 右侧标题字号(像素)
     */
    public void setTitleRightTextSize(int size) {
        if (rightTitleView != null) {
            // The size is in raw pixels, so 36 gives 36 px whatever the screen density.
            rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

}
