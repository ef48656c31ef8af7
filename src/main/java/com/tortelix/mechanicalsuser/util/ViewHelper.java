/*
 * Static helpers for screens: binding beans and styles into views, loading images through Glide,
 * sizing list-type views to fit their content, colouring or linking parts of text with spans,
 * requesting SMS codes, gating navigation on login and verification state, and small string
 * formatters. Most methods stand alone and return early on a null view. The phone-search helpers
 * share static state: one popup, a just-selected flag and the user-info DAO. setupPhoneSearch must
 * run first because it loads the DAO that searchPhoneHistory queries. isSwipe keeps the last
 * ACTION_DOWN point in static fields, so a gesture must reach it from DOWN through MOVE, and
 * formatFraction builds the "(a/b)" text that highlightParenText colours.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.greendao.UserInfoDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoDbBean;
import com.tortelix.mechanicalsuser.greendao.manager.UserInfoManager;
import com.tortelix.mechanicalsuser.callback.DataCallback;
import com.tortelix.mechanicalsuser.callback.LinkSpan;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonDialog;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.SelectPopWindow;
import com.tortelix.mechanicalsuser.widget.pop.search.PhoneSearchPop;
import com.tortelix.mechanicalsuser.zxing.qrcode.QrCodeHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PermissionUtils;
import com.lorvinix.util.PictureUtil;

import rx.Observable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * View帮助类
 */
public class ViewHelper {

    /**
     * Pattern for an optional minus sign followed by one or more digits; with a full match "-12"
     * passes while "+3" and "1.5" do not.
     */
    public static final String INTEGER_REGEX = "\\-?[0-9]+";

    /**
     * Package-level entry to the same dismissal the search popup uses internally, so other helpers
     * in the package can close it.
     */
    static void hideSearchPop() {
        dismissSearchPop();
    }

    /**
     * Logs only the exception's toString under one tag, without the stack trace; the image loaders
     * below use it to swallow their failures.
     */
    public static void logError(Exception e) {
        Log.e("utils_error", e.toString());
    }

    /**
     * A false flag uses INVISIBLE, so the view keeps its space in the layout; use setVisibleOrGone
     * when the space should collapse.
     */
    public static void setViewVisible(View v, boolean isShow) {
        if (v == null) return;
        if (isShow) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Despite the parameter name, true shows the view and false makes it GONE, removing it from
     * layout.
     */
    public static void setVisibleOrGone(View v, boolean isGone) {
        if (v == null) return;
        if (isGone) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the app logo as the view's background, not its image source, by way of
     * setImageBackground.
     */
    public static void setDefaultLogo(ImageView imageView) {
        setImageBackground(imageView, R.mipmap.icon_logo_app);
    }

    /**
     * The drawable is resolved through ContextCompat, so an invalid resource id throws inside the
     * try and is only logged, leaving the background unchanged.
     */
    public static void setImageBackground(ImageView imageView, int resId) {
        if (isNull(imageView)) return;

        try {
            imageView.setBackground(getDrawableRes(imageView.getContext(), resId));
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * The resource id is boxed to Integer so Glide treats it as a resource model; the light grey
     * colour shows until loading completes, and dontAnimate skips the cross-fade.
     */
    public static void loadImageRes(ImageView imageView, int resId) {
        if (isNull(imageView)) return;

        try {
            // Errors Glide throws at request time, such as for an activity that is already
            // destroyed, are caught and logged instead of crashing the caller.
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(Integer.valueOf(resId))

                    .placeholder(R.color.color_F8F8F8)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Accepts any model Glide understands (URL string, Uri, File, resource id); the model is
     * passed through without a null check.
     */
    public static void loadImage(ImageView imageView, Object obj) {
        if (isNull(imageView)) return;

        try {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(obj)
                    .placeholder(R.color.color_F8F8F8)  // 默认颜色

                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Returns silently when the file is missing, so the ImageView keeps whatever it showed before
     * rather than showing the placeholder.
     */
    public static void loadFileImage(ImageView imageView, File file) {
        if (isNull(imageView)) return;
        if (!FileUtils.isFileExists(file)) return;

        try {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(file)
                    .placeholder(R.color.color_F8F8F8)  // 默认颜色

                    .into(imageView);
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * A null path becomes an empty string so Glide gets a non-null model; there is no ImageView
     * null check, but getContext() runs inside the try, so a null view ends up in the log rather
     * than crashing.
     */
    public static void loadUrlImage(ImageView imageView, String path) {

        String fixPath = ClickUtil.nullToEmpty(path);

        try {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(fixPath)
                    .placeholder(R.color.color_F8F8F8)  // 默认颜色

                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * A null bitmap is ignored, so the previous image stays in place.
     */
    public static void loadImageBitmap(ImageView imageView, Bitmap bp) {
        if (isNull(imageView)) return;
        if (bp == null) return;

        try {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(bp)
                    .placeholder(R.color.color_F8F8F8)  // 默认颜色

                    .into(imageView);
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Same as loadUrlImage but with the default head image as placeholder, so an empty URL leaves
     * that avatar visible.
     */
    public static void loadHeadImage(ImageView imageView, String url) {

        String fixUrl = ClickUtil.nullToEmpty(url);

        try {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(fixUrl)
                    .placeholder(R.mipmap.icon_default_head)  // 默认占位图

                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Fills label and hint for each row and returns the row editors in the same order; returns
     * null for a null array, so callers must check, and descs and hints must be at least as long
     * as the rows array.
     */
    public static ArrayList bindEditRows(RelativeLayout[] relativeLayouts, String[] descs, String[] hints) {
        ArrayList<EditText> editTexts = new ArrayList<>();

        if (relativeLayouts == null) {
            return null;
        }

        for (int i = 0, len = relativeLayouts.length; i < len; i++) {
            RelativeLayout relativeLayout = relativeLayouts[i];

            // Each row layout must contain both desc_tv and center_et; a missing child is null and
            // the setText below throws.
            TextView descTv = relativeLayout.findViewById(R.id.desc_tv);
            EditText contentEt = relativeLayout.findViewById(R.id.center_et);

            descTv.setText(descs[i]);
            contentEt.setHint(hints[i]);

            editTexts.add(contentEt);
        }

        return editTexts;
    }

    /**
     * Looks up each row by id in the activity, sets its icon and label, then wires clicks that
     * report the row's index in the arrays; a null listener leaves rows unclickable because
     * setItemClick returns early.
     */
    public static void setupItemRows(Activity activity, int[] relativeLayoutIds, int[] iconResIds, String[] descs, ItemClickListener listener) {

        ArrayList<RelativeLayout> relativeLayouts = new ArrayList<>();

        if (activity == null) {
            return;
        }

        // The three arrays are read by the same index, so iconResIds and descs must be at least as
        // long as relativeLayoutIds.
        for (int i = 0, len = relativeLayoutIds.length; i < len; i++) {

            RelativeLayout relativeLayout = activity.findViewById(relativeLayoutIds[i]);

            ImageView iconIv = relativeLayout.findViewById(R.id.icon_iv);
            TextView descTv = relativeLayout.findViewById(R.id.desc_tv);

            iconIv.setImageResource(iconResIds[i]);
            descTv.setText(descs[i]);

            relativeLayouts.add(relativeLayout);

        }

        // Clicks are wired in a second pass, after every row is bound, so each row's index is its
        // position in the ids array; for example the third id reports 2.
        if (relativeLayouts.size() > 0) {
            for (int i = 0, len = relativeLayouts.size(); i < len; i++) {
                setItemClick(relativeLayouts.get(i), i, listener);
            }
        }

    }

    /**
     * Callback that receives the zero-based index of the clicked row, as assigned by
     * setupItemRows.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }


    private static void setItemClick(RelativeLayout relativeLayout, int position, ItemClickListener listener) {
        if (relativeLayout == null) return;
        if (listener == null) return;
        if (position < 0) return;

        // The lambda captures position, so each row reports its own fixed index no matter how many
        // rows share the listener.
        relativeLayout.setOnClickListener(v -> listener.onItemClick(position));
    }

    /**
     * 动态设置listview高度
     */
    public static int fitListViewHeight(ListView listView) {

        // Sums the measured height of every adapter row plus dividers and padding, writes it into
        // the layout params and returns it; for example 3 rows of 100 px, a 2 px divider and 10 px
        // top and bottom padding give 300 + 2×2 + 20 = 324.
        if (listView == null) {
            return 0;
        }

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;

        int adapterCount = listAdapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // Passing null as convertView makes the adapter build a fresh row for measuring, so
            // these views are never recycled into the list.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height, not
            // one constrained by the list's width.
            listItem.measure(0, 0);  //计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers appear only between rows, hence count − 1 of them.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);

        return params.height;
    }


    /**
     * 动态设置GridView高度
     */
    public static int fitGridViewHeight(GridView gridView, BaseAdapter adapter, int horizontalNumber) {

        // horizontalNumber is the column count and must be positive; zero would never advance the
        // loop.
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;

        // Only the first item of each row is measured, stepping by the column count; 7 items in 3
        // columns measure positions 0, 3 and 6, giving three rows.
        for (int i = 0, len = adapter.getCount(); i < len; i += horizontalNumber) {
            // 获取gridview的每一个item
            View listItem = adapter.getView(i, null, gridView);
            listItem.measure(0, 0);  //计算子项View 的宽高

            int itemHeight = listItem.getMeasuredHeight();

            // 获取item的总高度
            totalHeight += itemHeight + gridView.getPaddingTop() + gridView.getPaddingBottom()
                    + gridView.getListPaddingTop() + gridView.getListPaddingBottom();

        }

        // A fixed extra height taken from a dimension resource is added after the row sum.
        int pTBDiff = getDimenPx(gridView.getContext(), R.dimen.qb_px_30);

        totalHeight = totalHeight + pTBDiff;

        // 设置gridview的高度
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);

        return params.height;
    }

    /**
     * Replaces the view's params with new LinearLayout params of wrap-content size, so earlier
     * size and margins are lost and the parent must be a LinearLayout.
     */
    public static void setCenterHorizontal(View tipLayout) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tipLayout.setLayoutParams(layoutParams);
    }

    /**
     * Switching the transformation method re-renders the existing text; true shows the characters
     * and false masks them.
     */
    public static void setPasswordVisible(EditText editText, boolean isOpen) {
        if (isOpen) {
            //显示密码字符
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码字符
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 通用方式获取view的layoutparams(此方法只可设置高度)
     */
    public static void setViewHeight(View view, int height) {
        // getLayoutParams is null before the view has params from a parent or inflation, so this
        // throws on a freshly created view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 通用方式获取view的layoutparams(此方法只可设置宽度)
     */
    public static void setViewWidth(View view, int width) {
        // Like setViewHeight, this needs existing layout params; setLayoutParams reapplies them so
        // the new width takes effect.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Colours part of the text with the highlight colour, as the inner comment shows; text without
     * "/" is set unstyled.
     */
    public static void highlightParenText(TextView textView, String text) {
        if (textView == null) return;
        if (TextUtils.isEmpty(text)) return;

        SpannableString s = new SpannableString(text);

        if (text.contains("/")) {

            // Colors the text between "(" and "/". For "(3/10)" that is "3", matching the output
            // of formatFraction. Without "(" the span starts at index 0, so "3/10" also colors "3".
            int startIndex = text.indexOf("(") + "(".length();
            int endIndex = text.indexOf("/");

            s.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.color_E74F18_100)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(s);

    }

    /**
     * Makes the first occurrence of keyword tappable and enables link movement so clicks reach the
     * span; a missing keyword gives index −1, setSpan throws, and the catch leaves the TextView's
     * text as it was.
     */
    private static void setLinkText(TextView textView, String text, String keyword, LinkSpan linkSpan) {
        try {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(linkSpan, text.indexOf(keyword), text.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将TextView当前文字中的 content 部分变蓝色
     *
     * @param content // 要变色的内容
     */
    public static void highlightBlue(TextView textView, String content) {

        String oriText = textView.getText().toString();
        Context context = textView.getContext();

        // Only the first occurrence of content in the current text is coloured; when it is absent
        // the text and its existing spans are left as they are.
        int startIndex = oriText.indexOf(content);

        if (startIndex < 0) {
            return;
        }

        // The builder is made from the plain string, so any spans already on the TextView are
        // dropped when the new text is set.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(oriText);
        ForegroundColorSpan greySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_067AFF));
        spannableStringBuilder.setSpan(greySpan, startIndex, startIndex + content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableStringBuilder);

    }

    /**
     * 将content内容 keyword 关键字变色
     *
     * @param content    // 内容
     * @param keyword    // 关键字
     * @param colorResId // 色值id
     */
    public static void highlightTextWithColor(TextView textView, String content, String keyword, int colorResId) {
        if (textView == null) return;
        if (TextUtils.isEmpty(content)) return;
        if (TextUtils.isEmpty(keyword)) return;

        Context context = textView.getContext();

        SpannableString s = new SpannableString(content);

        // Colours only the first occurrence of keyword; for content "共5台" and keyword "5", start
        // is 1 and end is 2.
        if (content.contains(keyword)) {

            int startIndex = content.indexOf(keyword);
            int endIndex = startIndex + keyword.length();

            // A keyword at index 0 returns before setText, as does a keyword that is absent, so in
            // both cases the TextView keeps its previous text.
            if (startIndex == 0 || endIndex == -1) {
                return;
            }

            // colorResId is a colour resource id resolved here, not a colour value.
            ForegroundColorSpan greySpan = new ForegroundColorSpan(getColorRes(context, colorResId));
            s.setSpan(greySpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(s);

        }

    }


    // 将文字设为灰色
    public static void setTextGray(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999999));
    }

    // 将文字设为橙色
    public static void setTextOrange(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_FF9607));
    }

    /**
     * 设置切换控件
     *
     * @param isFirstTextView false:第一个为选中样式 反之第二个为选中样式
     */
    public static void switchTab(boolean isFirstTextView, TextView oneTv, TextView twoTv) {
        // Only oneTv is null-checked, and twoTv is dereferenced in both branches.
        if (oneTv == null) return;

        Context context = oneTv.getContext();
        Resources resources = context.getResources();

        // false styles the first view as selected (white text on blue) and the second as
        // unselected; true swaps the two.
        if (!isFirstTextView) {
            // 第一个tv
            oneTv.setTextColor(resources.getColor(R.color.white));
            twoTv.setTextColor(resources.getColor(R.color.color_3B4164));

            oneTv.setBackground(resources.getDrawable(R.drawable.shape_default_blue_42));
            twoTv.setBackground(resources.getDrawable(R.drawable.shape_white_42));

        } else {
            // 第二个tv
            oneTv.setTextColor(resources.getColor(R.color.color_3B4164));
            twoTv.setTextColor(resources.getColor(R.color.white));

            oneTv.setBackground(resources.getDrawable(R.drawable.shape_white_42));
            twoTv.setBackground(resources.getDrawable(R.drawable.shape_default_blue_42));
        }
    }

    /**
     * 提示内容并附加固定后缀
     */
    public static void showToastWithSuffix(Context context, String imageUrl) {
        // Appends a shared message suffix from AppState to the caller's text before showing the
        // toast.
        ClickUtil.showToast(context, imageUrl + AppState.notDevelopedMsg);
    }

    /**
     * A null string becomes empty, so setting text never fails on null content; many binders below
     * route through here.
     */
    public static void setDecodedText(TextView textView, String content) {
        if (textView == null) return;

        textView.setText(ClickUtil.nullToEmpty(content));
    }


    /**
     * 拼接key和value显示
     */
    public static void setKeyValueText(TextView keyTv, String key, String valueTv) {
        if (keyTv == null) return;

        valueTv = ClickUtil.nullToEmpty(valueTv);

        // Key and value are joined with no separator, so any colon or space must already be part
        // of key.
        keyTv.setText(ClickUtil.nullToEmpty(key) + valueTv);
    }

    /**
     * Shows the phone number as given, with null shown as empty text.
     */
    public static void setPhoneText(TextView tv, String phone) {

        phone = ClickUtil.nullToEmpty(phone);

        String headChar;

        int length = phone.length();

        if (length >= 8) {
            headChar = phone.substring(0, 4);
        }

        setDecodedText(tv, phone);
    }

    public static int getZero() {
        return 0;
    }

    /**
     * 显示钱
     *
     * @param money
     */
    public static String formatMoney(Context context, double money) {
        // The format string comes from a string resource and must contain one %s that receives the
        // amount.
        String strFormat = context.getString(R.string.pay_money);
        // "0.00" always keeps two decimals, so 3.5 becomes "3.50" and 0 becomes "0.00".
        String text = String.format(strFormat, new DecimalFormat("0.00").format(money));

        return text;
    }

    /**
     * 显示钱
     *
     * @param money
     */
    public static String formatMoneyOneDecimal(Context context, double money) {
        String strFormat = context.getString(R.string.pay_money1);
        // One-decimal variant: 3 becomes "3.0", formatted into its own string resource.
        String text = String.format(strFormat, new DecimalFormat("0.0").format(money));
        return text;
    }

    /**
     * 设置recyclerview水平排列
     *
     * @param recyclerView
     */
    public static void setHorizontal(RecyclerView recyclerView) {
        // Replaces any existing layout manager with a horizontal LinearLayoutManager; item views
        // must then be rebound by the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 设置layoutParams
     */
    public static void resetLayoutParams(View view) {
        // Reapplying the same params object triggers a new layout pass, which is needed after the
        // params were changed in place.
        view.setLayoutParams(view.getLayoutParams());
    }

    /**
     * 设置layoutParams
     */
    public static void setRelativeCenterHorizontal(View view) {
        // Replaces the params outright, so size, margins and other rules set earlier are dropped;
        // the parent must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = null;
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置layoutParams
     */
    public static void setCenter(View view) {
        // Gravity.CENTER is read by a LinearLayout parent, so this only centres the view inside
        // one.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param isWrapContent true wrapcontent 反之 -1
     */
    public static void setWidthMatchOrWrap(View view, boolean isWrapContent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // true gives wrap-content width and false gives match-parent width; both use wrap-content
        // height and RelativeLayout params, replacing any existing rules.
        view.setLayoutParams(isWrapContent ? layoutParams1 : layoutParams);
    }

    /**
     * 获取color资源文件中对应的颜色值
     */
    public static int getColorRes(Context context, int resourceDimenId) {
        // Resolves a colour resource to its ARGB value for the given context's theme.
        return ContextCompat.getColor(context, resourceDimenId);
    }

    public static Drawable getDrawableRes(Context context, int resourceDrawableId) {
        return ContextCompat.getDrawable(context, resourceDrawableId);
    }

    /**
     * 对view设置背景
     *
     * @param resId 资源id
     */
    public static void setBackgroundResource(View view, int resId) {
        if (view == null) return;

        view.setBackground(ContextCompat.getDrawable(view.getContext(), resId));
    }

    /**
     * 获取dimen资源文件中对应的值
     */
    public static int getDimenPx(Context context, int resourceDimenId) {
        // getDimensionPixelOffset truncates the scaled value to whole pixels, so 10.7 px becomes
        // 10.
        return context.getResources().getDimensionPixelOffset(resourceDimenId);
    }

    /**
     *已展开状态 不能取消展开
     */
    public static void setExpandableListFixed(ExpandableListView expandableListView, boolean needCollaspe) {
        // Expands every group, fixes the view's height to fit all rows, then sets whether group
        // clicks are swallowed; the order matters because the height is measured only after
        // expansion.
        setViewHeight(expandableListView, getExpandedHeight(expandableListView));
        setGroupClickIntercept(expandableListView, needCollaspe);
    }

    /**
     * Expands all groups and returns the full content height without applying it; a null view
     * returns 0.
     */
    public static int getExpandedHeight(ExpandableListView expandableListView) {
        if (expandableListView == null) return 0;

        // The loop bound is read once before any expansion, when the flat count matches the number
        // of collapsed groups.
        int groupCount = expandableListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }

        int totalHeight = 0;
        ListAdapter listAdapter = expandableListView.getAdapter();
        // After expansion the flat adapter count includes child rows, so every visible group and
        // child is measured.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, expandableListView);
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        // Same formula as fitListViewHeight: row heights, count − 1 dividers, then top and bottom
        // padding.
        totalHeight = totalHeight + (expandableListView.getDividerHeight() * (listAdapter.getCount() - 1))
                + expandableListView.getPaddingTop() + expandableListView.getPaddingBottom();

        return totalHeight;
    }

    public static void setGroupClickIntercept(ExpandableListView expandableListView, boolean needCollapse) {
        // Returning true from the group click listener consumes the click, so groups cannot be
        // collapsed; false lets them toggle normally.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> needCollapse);
    }

    /**
     * The cast throws ClassCastException unless the activity is an AppCompatActivity.
     */
    public static void setupDrawerToolbar(Activity activity, Toolbar toolbar, DrawerLayout mDrawerLayout) {
        if (activity == null) return;

        ((AppCompatActivity) activity).setSupportActionBar(toolbar);

        // drawerView 拖动打开关闭 监听 箭头变化效果　
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity,
                mDrawerLayout,
                toolbar,
                0,
                0);

        // Registering the toggle as a drawer listener animates the hamburger icon while the drawer
        // is dragged.
        mDrawerLayout.addDrawerListener(toggle);
        // syncState aligns the icon with the drawer's current open or closed state.
        toggle.syncState();
    }

    /**
     * Links the first occurrence of each key; if either key is absent, setSpan throws and the
     * catch leaves the TextView's previous text in place.
     */
    public static void setTwoLinkText(TextView textView, String content, String key1, String key2, LinkSpan key1Span, LinkSpan key2Span) {
        try {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(key1Span, content.indexOf(key1), content.indexOf(key1) + key1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(key2Span, content.indexOf(key2), content.indexOf(key2) + key2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds all five fields of a home bottom card, including the title; null strings show as
     * empty.
     */
    public static void bindHomeItemFull(RelativeLayout relativeLayout, HomeBottomItemBean homeBottomItemBean) {

        if (relativeLayout == null) return;
        if (homeBottomItemBean == null) return;


        TextView item1TitleTv = relativeLayout.findViewById(R.id.item1_title_tv);
        TextView predictAllProjectTv = relativeLayout.findViewById(R.id.predict_all_project_tv);
        TextView finishedTv = relativeLayout.findViewById(R.id.finished_tv);
        TextView todayProgressTv = relativeLayout.findViewById(R.id.today_progress_tv);
        TextView todayParticipationCarTv = relativeLayout.findViewById(R.id.today_participation_car_tv);

        setDecodedText(item1TitleTv, homeBottomItemBean.getTitle());
        setDecodedText(predictAllProjectTv, homeBottomItemBean.getPredictAllProject());
        setDecodedText(finishedTv, homeBottomItemBean.getFinished());
        setDecodedText(todayProgressTv, homeBottomItemBean.getTodayProgress());
        // This field goes through highlightParenText, so a value shaped like "(3/10)" gets its
        // numerator coloured.
        highlightParenText(todayParticipationCarTv, homeBottomItemBean.getTodayParticipationCar());

    }

    /**
     * Same binding as bindHomeItemFull without the title, for layouts that have no title view or
     * set it elsewhere.
     */
    public static void bindHomeItemPartial(RelativeLayout relativeLayout, HomeBottomItemBean homeBottomItemBean) {
        if (relativeLayout == null) return;
        if (homeBottomItemBean == null) return;

        TextView predictAllProjectTv = relativeLayout.findViewById(R.id.predict_all_project_tv);
        TextView finishedTv = relativeLayout.findViewById(R.id.finished_tv);
        TextView todayProgressTv = relativeLayout.findViewById(R.id.today_progress_tv);
        TextView todayParticipationCarTv = relativeLayout.findViewById(R.id.today_participation_car_tv);

        setDecodedText(predictAllProjectTv, homeBottomItemBean.getPredictAllProject());
        setDecodedText(finishedTv, homeBottomItemBean.getFinished());
        setDecodedText(todayProgressTv, homeBottomItemBean.getTodayProgress());
        highlightParenText(todayParticipationCarTv, homeBottomItemBean.getTodayParticipationCar());
    }

    public static void loadQrCode(ImageView imageView, String content) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(content)) return;

        // The QR bitmap arrives through a callback, and posting it on the view puts setImageBitmap
        // on the UI thread after a 10 ms delay.
        QrCodeHelper.createQrCode(imageView.getContext(), content, true, bitmap -> imageView.postDelayed(() -> imageView.setImageBitmap(bitmap), 10));
    }

    /**
     * Same as setHorizontal but returns early on a null RecyclerView.
     */
    public static void setHorizontalLayoutChecked(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public static void setSwipeListener(View view, SingleCallback callback) {
        // 按下时的坐标，在多次触摸事件之间保留
        final float[] x = new float[1];
        final float[] y = new float[1];

        final Context c = view.getContext();

        // Every MOVE beyond the threshold fires the callback, so one drag can report the same
        // direction many times.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x[0] = event.getX();
                y[0] = event.getY();
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float newX = event.getX();
                float newY = event.getY();

                // Thresholds are 50 px from the DOWN point, with vertical checks first: 0 when y
                // fell by more than 50, 1 when it rose, 2 when x fell, 3 when x rose.
                boolean isDown = y[0] - newY > 50;
                boolean isUp = newY - y[0] > 50;
                boolean isLeft = x[0] - newX > 50;
                boolean isRight = newX - x[0] > 50;

                if (isDown) {
                    callback.onResult(0);
                } else if (isUp) {
                    callback.onResult(1);
                } else if (isLeft) {
                    callback.onResult(2);
                } else if (isRight) {
                    callback.onResult(3);
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i("Dev", "sssssssll离开了lllll==");
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling and
            // click listeners still run.
            return false;
        });

    }


    // 按下时的坐标，在 isSwipe 的多次调用之间保留，MOVE 时与之比较
    private static float swipeDownX, swipeDownY;

    /**
     * type selects the direction: 1 when y fell by more than 5 px since DOWN, 2 when it rose, 3
     * when x fell, 4 when x rose; any other type and any action other than MOVE give false.
     */
    public static boolean isSwipe(MotionEvent event, int type) {
        if (event == null) return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            swipeDownX = event.getX();
            swipeDownY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float newX = event.getX();
            float newY = event.getY();

            // For example, DOWN at y = 200 and MOVE at y = 190 makes case 1 true, because 200 −
            // 190 = 10 > 5.
            switch (type) {
                case 1:
                    return isMovedBeyond(swipeDownY, newY);
                case 2:
                    return isMovedBeyond(newY, swipeDownY);
                case 3:
                    return isMovedBeyond(swipeDownX, newX);
                case 4:
                    return isMovedBeyond(newX, swipeDownX);
                default:
                    return false;
            }
        }

        return false;
    }


    /**
     * 获取验证码
     *
     * @param requestData
     * @param model
     * @param callback
     */
    public static void requestVerifyCode(Observable<CodeInfo> requestData, CommonModel model, SingleCallback<CodeInfo> callback) {

        // The start time is taken before the null checks, so the elapsed time in onError counts
        // from this call.
        long startTime = System.currentTimeMillis();

        if (model == null) return;
        if (requestData == null) return;
        if (callback == null) return;

        model.postRequestWithListener(requestData, new DataCallback<CodeInfo>() {

            @Override
            public void onData(CodeInfo codeInfo) {

                // The callback runs only when the response has data, but the sent toast below
                // shows on every successful response, even an empty one.
                if (codeInfo != null) {
                    if (codeInfo.getData() != null) {
                        callback.onResult(codeInfo);
                    }
                }

                ClickUtil.showToast(App.getInstance().getContext(), "验证码已发送");
            }

            @Override
            public void onError(String errMsg) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;

                // An error within 60 000 ms of the request resets the countdown; an error after 3
                // s gives 3000 < 60000, so the countdown is reset.
                if (elapsed < 1000 * 60) {
                    // 没有成功
                    AccountHelper.onCountdownFinished();
                }
            }

        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param type
     * @param callback
     */
    public static void requestSmsCode(CommonModel model, String phone, int type, SingleCallback<CodeInfo> callback) {

        // Request body fields: clientType fixed at 1, the caller's code type and the phone number;
        // phone is sent as given, even if null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", 1);
        map.put("codeType", type);
        map.put("phone", phone);

        long startTime = System.currentTimeMillis();

        if (model == null) return;
        if (callback == null) return;

        model.postRequestWithListener(model.getApiService().sendCode(map), new DataCallback<CodeInfo>() {

            @Override
            public void onData(CodeInfo codeInfo) {

                if (codeInfo != null) {
                    if (codeInfo.getData() != null) {
                        callback.onResult(codeInfo);
                    }
                }

                ClickUtil.showToast(App.getInstance().getContext(), "验证码已发送");
            }

            @Override
            public void onError(String errMsg) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;

                // Same rule as requestVerifyCode: a failure within a minute ends the running
                // countdown so the user can ask again.
                if (elapsed < 1000 * 60) {
                    // 没有成功
                    AccountHelper.onCountdownFinished();
                }
            }

        });
    }

    /**
     * 获取验证码
     *
     * @param model
     * @param requestData
     * @param editText
     * @param countdownTv
     */
    public static void requestCodeWithCountdown(Activity activity, CommonModel model, Observable<CodeInfo> requestData, EditText editText, TextView countdownTv) {
        if (activity == null) return;
        if (model == null) return;
        if (requestData == null) return;
        if (editText == null) return;
        if (countdownTv == null) return;

        // The countdown starts before the request, so the button is locked at once; a fast failure
        // unlocks it through requestVerifyCode's error path.
        AccountHelper.startCountdown(countdownTv);
        requestVerifyCode(requestData, model, codeInfo -> {
            if (codeInfo != null) {
                codeInfo.getData();
            }
        });
    }

    /**
     * 获取验证码
     * @param model
     * @param editText
     */
    public static void requestCodeDelayed(CommonModel model, EditText editText) {

        // The phone is read and the request built immediately, while the subscription waits 500
        // ms, so text edited during the delay is not sent.
        String phone = EditTextUtils.getTrimmedText(editText);

        Observable requestData = model.getApiService().sendCodeByPhone(phone);

        // postDelayed runs the request on the UI thread after half a second; the empty callback
        // ignores the response.
        editText.postDelayed(() -> {

            model.postRequest(requestData, (SingleCallback<CodeInfo>) codeInfo -> {

            });
        }, 500);

    }


    /**
     * 判断当前控件是否需要滚动 页面
     * 通过判断当前控件 顶部是否为0来算
     *
     * @param targetView
     * @return
     */
    public static boolean isViewAtTop(View targetView) {
        Rect rect = new Rect();
        targetView.getLocalVisibleRect(rect);
        // getLocalVisibleRect reports the visible part in the view's own coordinates, so top 0
        // means the view's top edge is not clipped from above.
        return rect.top == 0;
    }

    public static void setupPhoneSearch(Activity activity, EditText phoneNoEt, PhoneSearchPop.OnSelectListener onSelectListener) {

        // Must come before any text change, because searchPhoneHistory queries the DAO that
        // initDaos loads.
        initDaos();

        phoneNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                // Changes arriving in quick succession, as judged by ClickUtil.isFastClick, are
                // ignored, so the popup does not refresh on every keystroke.
                if (ClickUtil.isFastClick()) return;

                // Only typing while focused opens suggestions, so text set by code into an
                // unfocused field does not show the popup.
                if (!phoneNoEt.hasFocus()) return;
                if (TextUtils.isEmpty(s.toString())) return;

                List<UserInfoDbBean> userInfoDbBeans = searchPhoneHistory(s.toString());

                if (userInfoDbBeans != null && userInfoDbBeans.size() > 0) {

                    // After a suggestion is picked, the next change with matches only moves the
                    // cursor to the end and clears the flag, so the popup does not reopen over the
                    // value just chosen.
                    if (justSelected) {
                        justSelected = false;
                        phoneNoEt.setSelection(s.length()); // 设置光标到最后

                        return;
                    }

                    showSearchPop(activity, phoneNoEt, s.toString(), userInfoDbBeans, onSelectListener);

                } else {
                    hideSearchPop();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * At most one search popup exists at a time; it is created lazily and cleared to null on
     * dismissal.
     */
    private static PhoneSearchPop searchPop;
    /**
     * Set when a suggestion is selected and consumed by the next text change that has matches.
     */
    private static boolean justSelected;

    /**
     * Creates and anchors the popup only when none is showing, then always refreshes its rows with
     * the current key and matches.
     */
    private static void showSearchPop(Activity activity, EditText phoneNoEt, String key, List<UserInfoDbBean> userInfoDbBeans, PhoneSearchPop.OnSelectListener onSelectListener) {
        if (!isSearchPopShowing()) {
            // The selection listener marks the pick before forwarding it, so the text change it
            // causes is caught by the justSelected check.
            searchPop = new PhoneSearchPop(activity, key, userInfoDbBean -> {
                if (userInfoDbBean == null) return;
                justSelected = true;
                onSelectListener.onSelect(userInfoDbBean);
            });

            searchPop.showAt(phoneNoEt);

        }

        searchPop.setData(key, userInfoDbBeans);

        // Hiding the soft keyboard closes the suggestions; the listener is registered again on
        // every call to this method.
        KeyboardUtil.setKeyboardListener(activity, isShowing -> {
            if (!isShowing) {
                dismissSearchPop();
            }
        });
    }

    private static boolean isSearchPopShowing() {
        return searchPop != null && searchPop.isShowing();
    }

    /**
     * The field is cleared only when the popup was showing; a popup closed some other way stays
     * referenced until the next show replaces it.
     */
    private static void dismissSearchPop() {
        if (isSearchPopShowing()) {
            searchPop.dismiss();
            searchPop = null;
        }
    }

    /**
     * Loaded by initDaos and used by searchPhoneHistory; both are null until setupPhoneSearch
     * runs.
     */
    private static UserInfoDbBeanDao userInfoDao;
    private static UserInfoManager userInfoManager;

    /**
     * Returns stored users whose phone starts with key, in stored order; an empty key returns all
     * of them, and the result is never null.
     */
    private static List<UserInfoDbBean> searchPhoneHistory(String key) {

        ArrayList<UserInfoDbBean> showUserDbBeans = new ArrayList<>();

        List<UserInfoDbBean> userInfoDbBeans = userInfoManager.queryAll(userInfoDao);

        if (TextUtils.isEmpty(key)) {
            if (userInfoDbBeans != null && userInfoDbBeans.size() > 0) {
                showUserDbBeans.addAll(userInfoDbBeans);
            }
        } else {

            if (userInfoDbBeans == null || userInfoDbBeans.size() <= 0) {
                return showUserDbBeans;
            }

            for (int i = 0, len = userInfoDbBeans.size(); i < len; i++) {
                UserInfoDbBean userInfoDbBean = userInfoDbBeans.get(i);

                // Null rows are skipped and null phones count as empty, so neither can match a
                // non-empty key.
                if (userInfoDbBean == null) continue;

                Log.e("dao_search_phone", ClickUtil.nullToEmpty(userInfoDbBean.getPhone()));

                String userAccount = ClickUtil.nullToEmpty(userInfoDbBean.getPhone());
                // Phones shorter than the key cannot match and are skipped before substring, which
                // would otherwise throw.
                if (userAccount.length() < key.length()) continue;

                // Prefix test: key "138" matches "13812345678" but not "01380000000".
                String sub = userAccount.substring(0, key.length());

                if (TextUtils.equals(sub, key)) {
                    showUserDbBeans.add(userInfoDbBean);
                }
            }

        }
        return showUserDbBeans;
    }

    /**
     * Fetches the shared manager and its DAO; calling it again just reassigns the same references.
     */
    private static void initDaos() {
        userInfoManager = UserInfoManager.getInstance();
        userInfoDao = userInfoManager.getDao();
    }

    public static void setSpanFromIndex(TextView textView, String content, String keyword, LinkSpan linkSpan) {
        try {
            SpannableString spannableString = new SpannableString(content);
            // Links from the first occurrence of keyword to the end of content; a missing keyword
            // gives start −1, setSpan throws, and the TextView keeps its old text.
            spannableString.setSpan(linkSpan, content.indexOf(keyword), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops the image to a circle with the sliding-head placeholder; unlike the other loaders this
     * call is not wrapped in a try, so Glide errors reach the caller.
     */
    public static void loadSlidingHead(ImageView imageView, String url) {
        if (isNull(imageView)) return;

        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .placeholder(R.mipmap.icon_sliding_head)
                .into(imageView);
    }

    private static boolean isNull(ImageView imageView) {
        return imageView == null;
    }

    public static void showRealNameDialog(Context c) {

        // Sub-accounts never see the real-name prompt.
        if (AppState.currentRole == AppState.subAccountType) {
            return;
        }

        try {

            // The dialog is shown first and then filled with text and buttons; the cancel button
            // only closes it, while confirm opens the identification page.
            CommonHintDialog commonHintDialog = new CommonHintDialog(c);
            commonHintDialog.show();
            commonHintDialog.setContent("您的账号还未进行实名认证");
            commonHintDialog.setCancelText("跳过");
            commonHintDialog.setSureText("去认证");
            commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                @Override
                public void onSureClick() {
                    ActivityNavigator.openIdentificationDefault(c);
                }

                @Override
                public void onCancelClick() {

                }
            });


        } catch (Exception e) {
            logTest("identification", e.toString());
        }

    }

    /**
     * Types 1 and 2 open the identification page with that type; any other value does nothing.
     */
    private static void jumpByType(Context context, int type) {
        switch (type) {
            case 1:
                ActivityNavigator.openIdentification(context, 1);
                break;
            case 2:
                ActivityNavigator.openIdentification(context, 2);
                break;
            default:
                break;
        }
    }

    public static void startPageByRole(Context context, Class<?> clazz, int type) {

        if (context == null) return;

        // A confirm state of 1 goes to the identification page for the given type, while every
        // other state takes the checks in startPageWithCheck.
        if (AppState.getConfirmState() == 1) {
            jumpByType(context, type);
        } else {
            startPageWithCheck(context, clazz);
        }

    }

    /**
     * 根据认证状态决定是否跳转
     *
     * @param context
     * @param clazz
     */
    public static void startPageWithCheck(Context context, Class<?> clazz) {

        if (context == null) return;

        String childTip = AppConstants.waitVerifyMsg;
        String otherTip = AppConstants.dataErrorMsg;

        // Sub-accounts bypass the verification check and always open the target page.
        if (AppState.currentRole == AppState.subAccountType) {
            ActivityNavigator.launch(context, clazz);
            return;
        }

        int role = AppState.getConfirmState();

        // 0 asks for real-name verification, 1 opens the page, 2 and 3 toast the
        // waiting-for-review message, and any other value toasts the data-error message.
        switch (role) {
            case 0:
                showRealNameDialog(context); /// 弹出框
                break;
            case 1:
                ActivityNavigator.launch(context, clazz);
                break;
            case 2:
            case 3:
                ClickUtil.showToast(context, childTip);
                break;
            default:
                ClickUtil.showToast(context, otherTip);
                break;
        }
    }


    /**
     * 判断是否登录
     */
    public static void checkLogin(Activity activity, boolean isFinish, SingleCallback<String> callback) {

        if (activity == null) return;

        // With no token and isFinish true, the login screen opens and this activity closes; with
        // no token and isFinish false, nothing happens and the callback is not called.
        String token = AppState.getToken();
        if (TextUtils.isEmpty(token)) {

            if (isFinish) {
                ActivityNavigator.launch(activity, LoginNewActivity.class);
                activity.finish();
            }

        } else {
            if (callback == null) return;
            // A logged-in user gets the callback with an empty string; the value carries no
            // meaning.
            callback.onResult("");
        }
    }

    public static void showPhotoPicker(Activity activity) {

        // Option 0 opens the camera with request code 10001 and option 1 the gallery with 10002;
        // the activity's result handling must match these codes.
        SelectPopWindow selectPopWindow = new SelectPopWindow(activity, title -> {
            if (title == 0) {
                PictureUtil.openCamera(activity, 10001);
            } else if (title == 1) {
                PictureUtil.openGallery(activity, 10002);
            }
        });
    }


    /**
     * 重置titlebar
     *
     * @param baseActivity
     * @param statusView   状态栏view
     * @param titleResId
     * @param isBlack
     */
    public static void setupTitleBar(BaseActivity baseActivity, View statusView, String titleResId, boolean isBlack) {
        if (baseActivity == null) return;

        if (statusView != null) {
            baseActivity.setStatusHeight(statusView);
        }
        baseActivity.setTitleText(titleResId);
        // isBlack gives black title, right-title text and back arrow on a white bar; otherwise
        // white text and arrow on the dark bar colour.
        int baseColor = baseActivity.getColorValue(isBlack ? R.color.black : R.color.white);
        baseActivity.setTitleTextColor(baseColor);
        baseActivity.setRightTitleColor(baseColor);
        baseActivity.setLeftImage(isBlack ? R.mipmap.back : R.mipmap.back_white);
        baseActivity.setTitleBarColor(isBlack ? R.color.white : R.color.color_3C4161_100);
    }

    /**
     * 返回 (value/maxValue)
     *
     * @param value
     * @param maxValue
     * @return
     */
    public static String formatFraction(String value, String maxValue) {
        // Nulls become empty strings. For example, ("3", "10") gives "(3/10)", the form that
        // highlightParenText colors.
        return "(" + ClickUtil.nullToEmpty(value) + "/" + ClickUtil.nullToEmpty(maxValue) + ")";
    }

    public static void setTextSizePx(TextView textView, int sp) {
        if (textView == null) return;
        if (sp < 0) return;

        // The value is applied in raw pixels despite the parameter name, so no sp scaling happens;
        // negative sizes are ignored.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
    }

    /**
     * Indexed by whole-star rating; entries 1 to 5 are used, and index 0 is never read.
     */
    private static String[] ratingTexts = new String[]{"极差", "极差", "较差", "一般", "不错", "很棒"};

    public static void bindRatingBar(RatingBar ratingBar, TextView ratingTv) {
        if (ratingBar == null) return;
        if (ratingTv == null) return;

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // The rating is truncated toward zero, so 3.5 stars selects index 3; 0 stars leaves
            // the label unchanged.
            int position = (int) rating;
            logTest("rating_num", position + " " + rating);

            if (position > 0 && position < 6) {
                setDecodedText(ratingTv, ratingTexts[position]);
            }

        });

    }

    /**
     * Shows the shared logged-in-elsewhere dialog; the msg argument is not passed on and the
     * dialog's callback ignores the choice.
     */
    public static void showLoginOtherDevice(Context context, String msg) {
        CommonDialog.create().showLoginOnOtherDevice(context, type -> {
        });
    }

    /**
     * Logs at error level under a "test_" tag prefix, so output from these helpers is searchable
     * as test_*.
     */
    public static void logTest(String key, String msg) {
        Log.e("test_" + key, ": " + msg);
    }

    public static void logObject(String key, Object msg) {
        Log.e("test_" + key, msg == null ? "" : msg.toString());
    }

    public static void setClickAble(View view, boolean clickAble) {
        if (view == null) return;

        logTest("clickAble", "" + clickAble);
        view.setEnabled(clickAble);
        view.setClickable(clickAble);
        // Disabled views are drawn at half opacity; enabled and clickable are set together so the
        // view neither reacts nor looks active.
        view.setAlpha(clickAble ? 1 : 0.5f);
    }

    /**
     * 压缩
     */
    public static File compressImageFile(Context context, File file) {
        // Decodes the file, shrinks the bitmap with ClickUtil, and saves it to a new file that is
        // returned; a missing file returns null after logging.
        if (FileUtils.isFileExists(file)) {
            Bitmap bp = BitmapFactory.decodeFile(file.getAbsolutePath());   //获取压缩Bitmap对象
            bp = ClickUtil.compressBitmap(bp);
            File compressedImageFile = ClickUtil.saveBitmap(context, bp, false);

            return compressedImageFile;
        } else {
            logTest("xzPic", "isNotFile");
        }

        return null;
    }

    /**
     * Turns the image a quarter turn clockwise into a new file; a file that cannot be decoded or
     * saved is handed back as it is.
     */
    public static File rotateImageFile(Context context, File file) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) return file;
        Matrix matrix = new Matrix();
        // postRotate(90) turns the image clockwise, and the new bitmap swaps its sides, so 400×300
        // becomes 300×400; the true flag filters while transforming.
        matrix.postRotate(90);
        File rotated = ClickUtil.saveBitmap(context, Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true), false);
        return rotated == null ? file : rotated;
    }

    /**
     * Uses the application context, so it can be called where no activity is at hand.
     */
    public static void showToast(String msg) {
        ClickUtil.showToast(App.getInstance().getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        ClickUtil.showToast(context, msg);
    }

    /**
     * 根据状态显示控件
     *
     * @param v
     * @param visibility 0：显示 反之 不显示
     */
    public static void setVisibleByStatus(View v, int visibility) {
        // Only 0 shows the view; every other status hides it as INVISIBLE, so it keeps its space.
        setViewVisible(v, visibility == 0);
    }

    /**
     * 返回 (已下载空间/总空间)
     *
     * @param value
     * @param maxValue
     * @return
     */
    public static String formatCacheSize(String value, String maxValue) {

        double valueDb = parseSize(value);
        double maxValueDb = parseSize(maxValue);

        // The used value is capped at the total, so "120.5" over "100.0" shows 100.0M/100.0M.
        if (valueDb > maxValueDb) {
            valueDb = maxValueDb;
        }

        // Doubles concatenate with at least one decimal, so "12.5" and "100.0" give
        // "12.0M/100.0M".
        return valueDb + "M/" + maxValueDb + "M";
    }

    public static double parseSize(String value) {
        double valueDb = 0;

        try {
            if (!TextUtils.isEmpty(value)) {
                if (value.contains(".")) {
                    // Keeps everything up to and including the first dot, so "12.5" parses as
                    // "12." → 12.0; a value without a dot, or one that fails to parse, gives 0.
                    valueDb = Double.valueOf(value.substring(0, value.indexOf(".") + 1));
                }
            }
        } catch (Exception e) {
            logTest("subDownloadInt", e.toString());
        }
        return valueDb;
    }

    public static String joinLines(List<String> data) {
        String voucher = "";
        if (data == null) return voucher;
        if (data.size() <= 0) return voucher;

        for (int i = 0, len = data.size(); i < len; i++) {
            String content = data.get(i);
            // No newline is added after the last entry and null entries become empty lines, so
            // ["a", null, "b"] gives "a\n\nb".
            String t = i == len - 1 ? "" : "\n";
            voucher += ClickUtil.nullToEmpty(content) + t;
        }

        return voucher;
    }


    /**
     * 给TextView添加下划线
     */
    public static void underlineText(TextView textView) {

        String tvMsg = textView.getText().toString();

        SpannableString content = new SpannableString(tvMsg);
        // Underlines the whole text the view holds at this moment; text set later replaces the
        // span.
        content.setSpan(new UnderlineSpan(), 0, tvMsg.length(), 0);

        textView.setText(content);
    }


    public static void setButtonEnabledStyle(TextView textView, boolean needFillet) {
        if (textView == null) return;

        // true gives the blue background with white text and makes the view clickable; false gives
        // grey with half-transparent white and turns clicks off, without touching enabled.
        int resId = needFillet ? R.drawable.shape_default_blue_6 : R.drawable.shape_gray_dark_6;
        Drawable bgDrawable = ViewHelper.getDrawableRes(textView.getContext(), resId);

        int colorResId = needFillet ? R.color.white : R.color.white_50;
        int textColor = getColorRes(textView.getContext(), colorResId);

        // 根据状态设置背景色和文字颜色
        textView.setTextColor(textColor);
        textView.setBackground(bgDrawable);
        textView.setClickable(needFillet);
    }

    public static void watchInputsValid(EditText editText1, EditText editText2, SingleCallback<Boolean> callback) {
        // The second field is passed twice so the three-field check covers only two inputs.
        watchThreeInputs(editText1, editText2, editText2, callback);
    }

    public static void watchThreeInputs(EditText editText1, EditText editText2, EditText editText3, SingleCallback<Boolean> callback) {

        // The last reported state starts false, so the callback first fires when the inputs become
        // valid; a sequence true, true, false reports true and then false.
        boolean[] lastCallback = new boolean[1];
        lastCallback[0] = false;

        EditTextUtils.bindLengthWatchers(editText1, editText2, editText3, aBoolean -> {
            // Repeats are dropped, so the callback only hears real changes between valid and
            // invalid.
            if (lastCallback[0] == aBoolean) return;
            lastCallback[0] = aBoolean;
            callback.onResult(aBoolean);
        });

    }

    public static void setDebouncedClickListener(View v, View.OnClickListener onClickListener) {
        if (v == null) return;

        v.setOnClickListener(v1 -> {
            // Taps that ClickUtil.isFastClick counts as too fast are dropped before reaching the
            // real listener.
            if (ClickUtil.isFastClick()) return;
            onClickListener.onClick(v1);
        });

    }

    public static CommonHintDialog showLocationHint(Context c, CommonHintDialog commonHintDialog) {
        if (!PermissionUtils.isLocationEnabled(c)) {

            // A new dialog is built only when location is off and no dialog is showing; a showing
            // one is kept to avoid stacking duplicates.
            if (commonHintDialog == null || !commonHintDialog.isShowing()) {
                commonHintDialog = new CommonHintDialog(c);
                commonHintDialog.setContent("您尚未开启位置服务，定位功能暂时无法使用，确认开启位置服务吗？");
                commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                    @Override
                    public void onSureClick() {
                        ActivityNavigator.openLocationSettings(c);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }

        }

        // The caller should keep the returned dialog and pass it back next time; with location on,
        // the passed value, possibly null, comes back unchanged.
        return commonHintDialog;
    }


    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(double value) throws Exception {
        String strFormat;
        String text;
        strFormat = "0.00";
        // "0.00" always gives two decimals, so 2 becomes "2.00" and 1.5 becomes "1.50".
        text = new DecimalFormat(strFormat).format(value);
        return text;
    }

    /**
     * 文本最大长度
     */
    public static int maxTextLength = 16;

    /**
     * 控制文本长度
     *
     * @param text
     * @return
     */
    public static String truncateToMax(String text) {
        String fixContent = ClickUtil.nullToEmpty(text);

        // Uses the current value of the public static maxTextLength, so changing it changes every
        // later call; a 17-character string keeps its first 16.
        if (fixContent.length() > maxTextLength) {
            fixContent = fixContent.substring(0, maxTextLength);
        }
        return fixContent;
    }

    /**
     * 控制文本长度
     *
     * @param text
     * @return
     */
    public static String truncateTo10(String text) {
        String fixContent = ClickUtil.nullToEmpty(text);

        // Fixed cut at 10 characters; shorter text and null (as empty) pass through.
        if (fixContent.length() > 10) {
            fixContent = fixContent.substring(0, 10);
        }
        return fixContent;
    }

    /**
     * 控制文本长度
     *
     * @param text
     * @return
     */
    public static String truncateTo7(String text) {
        String fixContent = ClickUtil.nullToEmpty(text);

        // Fixed cut at 7 characters, with null returned as an empty string.
        if (fixContent.length() > 7) {
            fixContent = fixContent.substring(0, 7);
        }
        return fixContent;
    }

    /**
     * 截取日期字符串中的月日部分，月份首位为0时去掉
     */
    public static String getMonthDay(String iptTime) {

        if (!TextUtils.isEmpty(iptTime)) {
            // For input of the form "yyyy-MM-dd…", characters 5 to 9 give "MM-dd"; a leading zero
            // is dropped, leaving "M-dd". Shorter or empty input comes back unchanged.
            if (iptTime.length() >= 10) {
                iptTime = iptTime.substring(5, 10);
                if (iptTime.startsWith("0")) {
                    iptTime = iptTime.substring(1, 5);
                }
            }
        }
        logTest("getMonthDay", iptTime);
        return iptTime;
    }

    /**
     * True only when from exceeds to by more than 5 px; isSwipe orders the arguments to pick the
     * direction.
     */
    private static boolean isMovedBeyond(float from, float to) {
        return from - to > 5;
    }
}
