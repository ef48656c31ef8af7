/*
 * Static helpers for the search screens: a comma-joined search history capped at six by
 * addSearchHistory and kept in SpUtils storage, filter options drawn from cached tab data or fixed
 * lists, the drop-down and filter popups with their pick and dismiss relays, and 元 or 万元 price
 * text for TextViews. The history methods share historyKey and separator, with joinList writing
 * what splitToList reads. Price text goes through roundTwoDecimals and then trimTrailingZeros
 * before a unit is appended.
 */
package com.tortelix.mechanicalsuser.core.data.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.ResourceInfo;
import com.tortelix.mechanicalsuser.core.data.bean.ItemTableBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.SearchFiltrationPop;
import com.tortelix.mechanicalsuser.widget.pop.TradingPullPop;
import com.lorvinix.util.ClickUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHelper {


    String currencySymbol = "¥";
    String wanUnit = "万元";

    /**
     * Created on the first getInstance call and reused afterwards; every other member is static,
     * so the instance only carries the two string fields.
     */
    public static SearchHelper instance;

    public static SearchHelper getInstance() {
        if (instance == null) {
            instance = new SearchHelper();
        }
        return instance;
    }


    /**
     * Serves as the join text in joinList and the String.split pattern in splitToList; a comma has
     * no regex meaning, but a stored term that itself contains a comma is read back as several
     * terms.
     */
    public static String separator = ",";
    public static String historyKey = "searchHistory";
    static int maxHistorySize = 6;


    // 10项
    public static String[] newLevelsDesc = {"新机", "九成新", "八成新", "七成新", "六成新", "五成新", "四成新", "三成新", "二成新", "一成新"};

    // 10项，正序
    public static String[] newLevelsAsc = {"新机", "一成新", "二成新", "三成新", "四成新", "五成新", "六成新", "七成新", "八成新", "九成新"};


    public interface DismissCallback {
        void onDismiss2();
    }


    /**
     * urlList must be non-null, because its size is logged before the null check. Every item but
     * the last gets a trailing separator and is kept only when non-empty, while the last is
     * appended as is: ["a","","b"] gives "a,b" and ["a",""] gives "a,". An empty list returns "".
     */
    public static String joinList(List<String> urlList) {
        String str = "";
        ViewHelper.logTest("urlList", urlList.size() +"");
        if (urlList != null && urlList.size() > 0) {
            int size = urlList.size();
            for (int i = 0; i < size - 1; i++) {
                String item = urlList.get(i);
                ViewHelper.logTest("getStrFromList", item);
                if (!TextUtils.isEmpty(item)) {
                    str = str + item + separator;
                }

            }
            str = str + urlList.get(size - 1);
        }

        ViewHelper.logTest("getStrFromList", "" + str);
        return str;
    }

    /**
     * Null or empty text gives an empty list. String.split drops trailing empty pieces but keeps
     * inner ones, so "a,,b" gives three entries and "a," gives one. The result is copied into an
     * ArrayList so that addSearchHistory can remove and add.
     */
    public static List<String> splitToList(String str) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(separator)) {
                List<String> list2 = Arrays.asList(str.split(separator));
                list = new ArrayList<>(list2);
            } else {
                list.add(str);
            }
        }
        return list;
    }


    /**
     * Options come from the SearchTabBean cached under "search_tab_list"; tabs 0 to 7 map to its
     * lists (3 is rent lease type, 4 rent trade type) and become names through extractNames. Tabs
     * 8 to 11 return fixed pairs, yet they too are reached only when the cache is present. With no
     * cache a toast is shown and an empty list returned; any other tab gives an empty list without
     * a toast.
     */
    public static ArrayList<String> getSearchTabOptions(Activity activity, int tab) {
        SearchTabBean searchTabBean = (SearchTabBean) CacheManager.get(activity).getAsObject("search_tab_list");
        ArrayList<String> list = new ArrayList<>();
        if (searchTabBean != null && searchTabBean.getData() != null) {
            SearchTabBean.DataEntity dataEntity = searchTabBean.getData();
            List<ItemTableBean> itemList;
            switch (tab) {
                case 0:
                    itemList = dataEntity.getSourceTradeType();
                    return extractNames(itemList);
                case 1:
                    itemList = dataEntity.getSourceType();
                    return extractNames(itemList);
                case 2:
                    itemList = dataEntity.getMachineNewOld();
                    return extractNames(itemList);
                case 6:
                    itemList = dataEntity.getBrand();
                    return extractNames(itemList);

                case 7:
                    itemList = dataEntity.getMachineType();
                    return extractNames(itemList);

                case 4:
                    itemList = dataEntity.getRentTradeType();
                    return extractNames(itemList);
                case 5:
                    itemList = dataEntity.getMachineTradeType();
                    return extractNames(itemList);
                case 3:
                    itemList = dataEntity.getRentLeaseType();
                    return extractNames(itemList);

                case 8:
                    list.add("由高到低");
                    list.add("由低到高");
                    break;
                case 9:
                    list.add("由近及远");
                    list.add("由远及近");
                    break;
                case 10:
                    list.add("未认证");
                    list.add("已认证");
                    break;
                case 11:
                    list.add("深圳市");
                    list.add("武汉市");
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showShortToast("正在拉取数据");
        }
        return list;

    }


    /**
     * Null or empty names are skipped, so the result can be shorter than the input and positions
     * need not line up; elements themselves must be non-null.
     */
    public static ArrayList<String> extractNames(List<ItemTableBean> list) {
        ArrayList<String> dataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String name = list.get(i).getName();
                if (!TextUtils.isEmpty(name)) {
                    dataList.add(name);
                }
            }
        }
        return dataList;
    }

    /**
     * The stored string is split, the oldest entry at index 0 is dropped only when exactly six are
     * held, and the new term is appended before everything is joined and written back. Duplicates
     * are kept: stored "a,b,c,d,e,f" plus "g" becomes "b,c,d,e,f,g". An empty term still rewrites
     * the stored value through joinList. The returned list is ordered oldest first.
     */
    public static List<String> addSearchHistory(Context context, String newStr) {
        newStr = ClickUtil.nullToEmpty(newStr);

        List<String> list = new ArrayList<>();
        String oldStr = SpUtils.getString(context, historyKey);
        if (!TextUtils.isEmpty(oldStr)) {
            list = splitToList(oldStr);
        }
        if (!TextUtils.isEmpty(newStr)) {
            // 保留6个
            if (maxHistorySize == list.size()) {
                list.remove(0);
            }
            list.add(newStr);
        }
        String lastStr = joinList(list);
        SpUtils.putString(context, historyKey, lastStr);
        return list;

    }

    public static List<String> getSearchHistory(Context context) {
        List<String> list = new ArrayList<>();
        String oldStr = SpUtils.getString(context, historyKey);
        if (!TextUtils.isEmpty(oldStr)) {
            list = splitToList(oldStr);
        }
        return list;

    }

    /**
     * Stores an empty string, which getSearchHistory then reads as an empty list.
     */
    public static void clearSearchHistory(Context context) {
        SpUtils.putString(context, historyKey, "");
    }

    /**
     * Nothing is shown for a null or empty data source. The popup is shown before its items are
     * set; a null selection is dropped rather than forwarded, so singleCallback, which must be
     * non-null, only sees real picks, while dismissCallback may be null.
     */
    public static void showTradingPullPop(Activity activity, View anchorView, ArrayList<String> anchorDataSource, int selectedItem, SingleCallback<ItemTableBean> singleCallback, DismissCallback dismissCallback) {
        if (anchorDataSource != null && anchorDataSource.size() != 0) {
            TradingPullPop pop = new TradingPullPop(activity, selectedItem);
            pop.showAsDropDown(anchorView);
            pop.setItems(anchorDataSource, new SingleCallback<ItemTableBean>() {
                @Override
                public void onResult(ItemTableBean data) {
                    if (data == null) {
                        return;
                    }
                    singleCallback.onResult(data);
                }
            });
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissCallback == null) {
                        return;
                    }
                    dismissCallback.onDismiss2();
                }
            });
        }
    }
    /**
     * Returns silently when activity, anchorView or callback is null; only dismissCallback may be
     * null. The popup is shown first, then given its callback and the two titled lists plus
     * dataSource3.
     */
    public static void showSearchFiltrationPop(Activity activity, View anchorView, String str1, List<String> dataSource1, String str2, List<String> dataSource2, List<String> dataSource3, SingleCallback<ResourceInfo> callback, DismissCallback dismissCallback) {
        if (activity == null) {
            return;
        }

        if (anchorView == null) {
            return;
        }

        if (callback == null) {
            return;
        }


        SearchFiltrationPop mSearchFiltrationPop = new SearchFiltrationPop(activity);
        mSearchFiltrationPop.showAsDropDown(anchorView);
        mSearchFiltrationPop.setCallback(callback);
        mSearchFiltrationPop.showData(str1, dataSource1, str2, dataSource2, dataSource3);
        mSearchFiltrationPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissCallback == null) {
                    return;
                }
                dismissCallback.onDismiss2();
            }
        });
    }

    /**
     * levelType 1 yields newLevelsAsc[0] whatever the index; otherwise levelIndex 0 to 9 picks
     * that entry and anything outside falls back to entry 0, so (2, 3) returns newLevelsAsc[3] and
     * (2, 12) returns newLevelsAsc[0].
     */
    public static String getNewLevelName(int levelType, int levelIndex) {
        String name;
        if (levelType == 1) {
            name = newLevelsAsc[0];
        } else {
            name = newLevelsAsc[levelIndex > -1 && levelIndex < 10 ? levelIndex : 0];
        }
        return name;
    }

    // 四舍五入保留两位小数
    public static double roundTwoDecimals(double d) {
        // new BigDecimal(double) keeps the exact binary value, so 1.005, stored just below itself,
        // rounds to 1.0 rather than 1.01; half-up applies to exact halves such as 2.125, which
        // gives 2.13.
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 不小于1000时转换单位为万元，保留两位小数
    public static String formatWanUnit(String str) {
        String curPrice;
        // Non-numeric text makes Double.valueOf throw, which the catch turns into "0". The 1000
        // test uses the raw value before rounding: "999.999" rounds to 1000.0 and shows as 1000元,
        // while "12345" becomes 1.2345, then 1.23 and 1.23万元. Empty input and failures give "0"
        // with no unit.
        try {
            if (!TextUtils.isEmpty(str)) {
                double cur = Double.valueOf(str);
                if (cur < 1000) {
                    curPrice = trimTrailingZeros("" + roundTwoDecimals(cur)) + "元";
                } else {
                    curPrice = trimTrailingZeros("" + roundTwoDecimals(cur * 0.0001)) + "万元";
                }
            } else {
                curPrice = "0";
            }
        } catch (Exception e) {
            ViewHelper.logTest("changeStrToWanUnit", e.toString());
            curPrice = "0";
        }
        return curPrice;
    }

    // 单位为万元，保留两位小数
    public static void setWanRangeText(TextView tv, double min, double max) {
        // Always converts to 万 with no 1000 threshold: min 5000 and max 25000 show 0.5万~2.5万, and
        // a min of 300 shows 0.03万.
        double minRounded = roundTwoDecimals(min * 0.0001);
        double maxRounded = roundTwoDecimals(max * 0.0001);
        tv.setText(trimTrailingZeros("" + minRounded) + "万~" + trimTrailingZeros("" + maxRounded) + "万");
    }

    // 1 为面议，否则显示价格
    public static void setPriceOrNegotiable(TextView tv, int absolutePrice, double guidePrice) {
        // The formatted price is built even when the negotiable text is shown; 15000.0 would
        // display 1.5万元 unless absolutePrice is 1.
        String curPrice = formatWanUnit("" + guidePrice);
        tv.setText(absolutePrice == 1 ? "面议" : curPrice);
    }

    public static void setPriceByUnit(TextView mMonthPrice, TextView mTwoPrice, TextView mHourPrice, int timeUnit, int guideMonthPrice, int oneShiftPrice, int guideHourPrice) {
        // All three views are hidden first so only the one matching timeUnit becomes visible; 0
        // and unknown units leave every view hidden and its text unchanged.
        ViewHelper.setVisibleOrGone(mMonthPrice, false);
        ViewHelper.setVisibleOrGone(mTwoPrice, false);
        ViewHelper.setVisibleOrGone(mHourPrice, false);

        switch (timeUnit) {
            case 1:
                mMonthPrice.setText(guideMonthPrice + "元/月");
                ViewHelper.setVisibleOrGone(mMonthPrice, true);
                break;
            case 2:
                mTwoPrice.setText(oneShiftPrice + "元/台班");
                ViewHelper.setVisibleOrGone(mTwoPrice, true);
                break;
            case 3:
                mHourPrice.setText(guideHourPrice + "元/小时");
                ViewHelper.setVisibleOrGone(mHourPrice, true);
                break;
            case 0:
            default:
                break;
        }

    }

    public static void setPriceByPeriod(TextView priceTygc, int guideMonthPrice, int oneShiftPrice, int guideHourPrice) {
        // Checks run in fixed priority, so a positive monthly price wins even if the others are
        // set; only when all three are zero or negative is the negotiable text shown.
        if (guideMonthPrice > 0) {
            priceTygc.setText(guideMonthPrice + "元/月");
        } else if (oneShiftPrice > 0) {
            priceTygc.setText(oneShiftPrice + "元/台班");
        } else if (guideHourPrice > 0) {
            priceTygc.setText(guideHourPrice + "元/小时");
        } else {
            priceTygc.setText("面议");
        }
    }

    public static void setPriceLabels(TextView mMonthPrice, TextView mTwoPrice, TextView mHourPrice, int guideMonthPrice, int oneShiftPrice, int guideHourPrice) {
        // Visibility follows each price being positive, but text is written to all three, so a
        // hidden view still holds text such as 0元/月.
        ViewHelper.setVisibleOrGone(mMonthPrice, guideMonthPrice > 0);
        ViewHelper.setVisibleOrGone(mTwoPrice, oneShiftPrice > 0);
        ViewHelper.setVisibleOrGone(mHourPrice, guideHourPrice > 0);

        mMonthPrice.setText(guideMonthPrice + "元/月");
        mTwoPrice.setText(oneShiftPrice + "元/台班");
        mHourPrice.setText(guideHourPrice + "元/小时");
    }

    public static void setFormattedAmount(TextView mier_price, double refundAmount) {
        mier_price.setText(formatWanUnit("" + refundAmount));
    }


    /**
     * 除去末尾的0和.
     */
    public static String trimTrailingZeros(String s) {
        s = ClickUtil.nullToEmpty(s);
        // Trailing zeros are cut one at a time until a '.' is reached, which is cut too: "100.00"
        // goes to "100.0", "100." and then "100", while "1.50" stops at "1.5". Every caller in
        // this class passes "" plus a double, whose plain form contains a point, so the stripping
        // halts there. An empty input returns "0".
        for (int i = 0; i < s.length(); i++) {
            if (s.endsWith("0")) {
                s = s.substring(0, s.length() - 1);
            } else {
                if (s.endsWith(".")) {
                    s = s.substring(0, s.length() - 1);
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        return s;
    }
}
