/*
 * Wraps the bigkoo pickerview library in pre-styled dialogs reached through one lazily created
 * instance. Four methods show TimePickerView dialogs limited to a caller-given date range and
 * report the choice as a string in a fixed pattern. Three show OptionsPickerView dialogs over
 * linked name lists and report the joined names plus indices. showWholeCityPicker turns a
 * WholeCityBean tree into the three name lists for showCityPicker and, as it goes, fills the
 * static cityIdList with matching ids. Every dialog except the city pickers calls addTopDivider
 * after show() to draw a thin line under the top bar.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.WholeCityBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 关于第三方库 pickerview 的使用
 */

public class PickerUtils {
    /**
     * volatile, so a thread that sees a non-null instance in getInstance also sees a fully built
     * object.
     */
    private volatile static PickerUtils instance;
    /**
     * Indexed [province][city][area] alongside the name lists built in showWholeCityPicker. Each
     * call clears it and then fills it again.
     */
    public static List<List<List<Integer>>> cityIdList = new ArrayList<>();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static PickerUtils getInstance() {
        if (instance == null) {
            synchronized (PickerUtils.class) {
                if (instance == null) {
                    instance = new PickerUtils();
                }
            }
        }
        return instance;
    }


    /**
     * 显示两个已经设定好的日期间的日期
     *
     * @param activity 要显示此选择框的activity
     */
    public void showDatePicker(Activity activity, Calendar startDate, Calendar endDate, OnDateSelectListener listener) {
        // 设置时间选择器选中的默认时间，当前时间
        Calendar calendar = Calendar.getInstance();
        // 创建时间序列选择器
        com.bigkoo.pickerview.view.TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // With a null listener the dialog still closes, but the choice is dropped.
                if (listener != null) {
                    // Gives a four-digit year and a two-digit month and day; setType hides the
                    // time columns, so only the date matters.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    listener.onSelect(simpleDateFormat.format(date), view);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setSubCalSize(20)// 确定取消按钮字号
                .setTitleSize(20)// 标题字号
                .isCyclic(false)// 是否循环滚动
                .isCenterLabel(false)// 是否居中对齐-只当定义了左边按钮内容时有用
                .setLineSpacingMultiplier(1.5f)// 行间距
                .setDividerColor(Color.BLACK)// 分割线颜色
                .setSubmitColor(activity.getResources().getColor(R.color.color_3C4161))// 确定按钮字体颜色
                .setCancelColor(activity.getResources().getColor(R.color.color_999999))// 取消按钮字体颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))// 标题背景
                .setBgColor(activity.getResources().getColor(R.color.white))// 滚轮背景
                .setDate(calendar)// 设置默认时间
                .setRangDate(startDate, endDate)// 设置最小和最大日期
                .setTextXOffset(-80, 0, 80, 0, 0, 0)// 设置X轴倾斜角度[ -90 , 90°]
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置年月日时分秒的显示
                .setShowWeek(false)// 设置是否显示周几
                .setNoAnimation(false)// 是否屏蔽弹出动画
                .build();// 生成时间选择器对象
        // 显示时间选择器对话框
        pickerView.show();
        // Called after show(). It adds the divider to the top bar of the dialog built above.
        addTopDivider(activity, pickerView);
    }


    /**
     * 显示两个已经设定好的日期间的日期和时间
     *
     * @param activity 要显示此选择框的activity
     */
    public void showDateTimePicker(Activity activity, Calendar startDate, Calendar endDate, OnDateSelectListener listener) {
        // 设置时间选择器选中的默认时间，当前时间
        Calendar calendar = Calendar.getInstance();
        // 创建时间序列选择器
        com.bigkoo.pickerview.view.TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (listener != null) {
                    // Both the year column and the pattern leave out the year, so the result holds
                    // only two-digit month, day, hour and minute.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                    listener.onSelect(simpleDateFormat.format(date), view);
                }
            }
        }).setType(new boolean[]{false, true, true, true, true, false})// 显示月日时分
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setSubCalSize(20)// 确定取消按钮字号
                .setTitleSize(20)// 标题字号
                .isCyclic(false)// 是否循环滚动
                .isCenterLabel(false)// 是否居中对齐-只当定义了左边按钮内容时有用
                .setLineSpacingMultiplier(1.5f)// 行间距
                .setDividerColor(Color.BLACK)// 分割线颜色
                .setSubmitColor(activity.getResources().getColor(R.color.color_108EE9_100))// 确定按钮字体颜色
                .setCancelColor(activity.getResources().getColor(R.color.color_999999))// 取消按钮字体颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))// 标题背景
                .setBgColor(activity.getResources().getColor(R.color.white))// 滚轮背景
                .setDate(calendar)// 设置默认时间
                .setRangDate(startDate, endDate)// 设置最小和最大日期
                .setTextXOffset(-80, 0, 80, 0, 0, 0)// 设置X轴倾斜角度[ -90 , 90°]
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置年月日时分秒的显示
                .setShowWeek(false)// 设置是否显示周几
                .setNoAnimation(false)// 是否屏蔽弹出动画
                .build();// 生成时间选择器对象
        // 显示时间选择器对话框
        pickerView.show();
        // Same divider step as in showDatePicker, run after show().
        addTopDivider(activity, pickerView);
    }

    /**
     * title is set through .setTitleText(String). The .isCyclic(false) that follows does not replace
     * it.
     */
    public void showMonthPicker(Activity activity, Calendar startDate, Calendar endDate, String title, OnDateSelectListener listener) {
        // 设置时间选择器选中的默认时间，当前时间
        Calendar calendar = Calendar.getInstance();
        // 创建时间序列选择器
        com.bigkoo.pickerview.view.TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (listener != null) {
                    // Only the year and month columns are shown; the result is a four-digit year,
                    // a dash and a two-digit month.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    listener.onSelect(simpleDateFormat.format(date), view);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 显示年月
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setSubCalSize(20)// 确定取消按钮字号
                .setTitleSize(20)// 标题字号
                .setTitleText(title)// 顶部标题内容
                .isCyclic(false)// 是否循环滚动
                .isCenterLabel(false)// 是否居中对齐-只当定义了左边按钮内容时有用
                .setLineSpacingMultiplier(1.5f)// 行间距
                .setDividerColor(Color.BLACK)// 分割线颜色
                .setSubmitColor(activity.getResources().getColor(R.color.color_108EE9_100))// 确定按钮字体颜色
                .setCancelColor(activity.getResources().getColor(R.color.color_999999))// 取消按钮字体颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))// 标题背景
                .setBgColor(activity.getResources().getColor(R.color.white))// 滚轮背景
                .setDate(calendar)// 设置默认时间
                .setRangDate(startDate, endDate)// 设置最小和最大日期
                .setTextXOffset(-80, 0, 80, 0, 0, 0)// 设置X轴倾斜角度[ -90 , 90°]
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置年月日时分秒的显示
                .setShowWeek(false)// 设置是否显示周几
                .setNoAnimation(false)// 是否屏蔽弹出动画
                .build();// 生成时间选择器对象
        // 显示时间选择器对话框
        pickerView.show();
        addTopDivider(activity, pickerView);
    }

    /**
     * 显示地区选择对话框
     *
     * @param context 要显示此选择框的上下文对象
     */
    public void showCityPicker(Context context, final List<String> options1, final List<List<String>> options2, final List<List<List<String>>> options3, OnCitySelectListener listener) {
        // The three lists are captured by the click handler and indexed when the user confirms, so
        // options2 and options3 must be nested in line with options1.
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3, View view) {
                // Names are joined with no separator, in the order province, city, area.
                String cityName = options1.get(i1) + options2.get(i1).get(i2) + options3.get(i1).get(i2).get(i3);
                if (listener != null) {
                    listener.onSelect(cityName, i1, i2, i3);
                }
            }
        }).setSubmitColor(context.getResources().getColor(R.color.color_3C4161))
                .setCancelColor(context.getResources().getColor(R.color.color_999999))
                .setTitleBgColor(context.getResources().getColor(R.color.color_EEEEEE))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCyclic(false).build();
        // Three lists make the columns linked: the handler above reads column two from
        // options2.get(i1) and column three from options3.get(i1).get(i2).
        pickerView.setPicker(options1, options2, options3);
        pickerView.show();
    }


    /**
     * 解析全国城市数据并显示地区选择对话框
     */
    public void showWholeCityPicker(Context context, WholeCityBean bean, OnCitySelectListener listener) {
        // Any null argument ends the call quietly, and no dialog is shown.
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        List<String> options1 = new ArrayList<>();
        List<List<String>> options2 = new ArrayList<>();
        List<List<List<String>>> options3 = new ArrayList<>();

        WholeCityBean.DataBean data = bean.getData();
        // This return comes before the clear below, so cityIdList keeps whatever an earlier call
        // put in it.
        if (data == null) {
            return;
        }
        if (cityIdList == null) {
            cityIdList = new ArrayList<>();
        }
        // Cleared in place rather than replaced, so any held reference to the list sees it empty
        // too.
        cityIdList.clear();
        List<WholeCityBean.DataBean.ChildrenBeanXX> children = data.getChildren();
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                WholeCityBean.DataBean.ChildrenBeanXX provinceBean = children.get(i);
                List<WholeCityBean.DataBean.ChildrenBeanXX.ChildrenBeanX> list = provinceBean.getChildren();
                // A province with no cities is left out of all four lists, so picker indexes count
                // only the provinces kept and can differ from positions in data.getChildren().
                if (list != null && list.size() > 0) {
                    List<String> options2Items_01 = new ArrayList<>();
                    List<List<String>> options3Items_01 = new ArrayList<>();
                    List<List<Integer>> options3ItemsId_01 = new ArrayList<>();
                    for (int c = 0; c < list.size(); c++) {
                        WholeCityBean.DataBean.ChildrenBeanXX.ChildrenBeanX areaBean = list.get(c);
                        List<WholeCityBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> areaList = areaBean.getChildren();
                        List<String> options3Items_01_01 = new ArrayList<>();
                        List<Integer> options3ItemsId_01_01 = new ArrayList<>();
                        // A city with no areas still gets an empty name list and an empty id list,
                        // which keeps city indexes aligned.
                        if (areaList != null && areaList.size() > 0) {
                            for (int a = 0; a < areaList.size(); a++) {
                                WholeCityBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean1 = areaList.get(a);
                                options3Items_01_01.add(bean1.getName());
                                options3ItemsId_01_01.add(bean1.getId());
                            }
                        }
                        // City name, area names and area ids are appended together, so they share
                        // the same index c.
                        options2Items_01.add(areaBean.getName());
                        options3Items_01.add(options3Items_01_01);
                        options3ItemsId_01.add(options3ItemsId_01_01);
                    }
                    // Appended together, so options1, options2, options3 and cityIdList share one
                    // index per kept province.
                    options1.add(provinceBean.getName());
                    options2.add(options2Items_01);
                    options3.add(options3Items_01);
                    cityIdList.add(options3ItemsId_01);
                }
            }
        }
        // If no province had cities, the picker still opens, with empty columns.
        showCityPicker(context, options1, options2, options3, listener);
    }

    /**
     * 显示两级联动
     */
    public void showTwoLevelPicker(Context context, List<String> options1, List<List<String>> options2, OnTwoLevelSelectListener listener) {
        // Two linked columns; the third index passed in by the library is ignored.
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3, View view) {
                // Joined with no separator; options2 must hold a list for every index of options1.
                String cityName = options1.get(i1) + options2.get(i1).get(i2);
                if (listener != null) {
                    listener.onSelect(cityName, i1, i2);
                }
            }
        }).setSubmitColor(context.getResources().getColor(R.color.color_3C4161))
                .setCancelColor(context.getResources().getColor(R.color.color_999999))
                .setTitleBgColor(context.getResources().getColor(R.color.color_EEEEEE))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCyclic(false).build();
        pickerView.setPicker(options1, options2);
        pickerView.show();
        addTopDivider(context, pickerView);
    }


    /**
     * 显示两个已经设定好的日期间的日期
     * 顶部文字提示框（包含标题+取消确认按钮）
     *
     * @param activity 要显示此选择框的activity
     */
    public void showDatePickerWithTitle(Activity activity, String title, Calendar startDate, Calendar endDate, OnDateSelectListener listener) {
        // 设置时间选择器选中的默认时间，当前时间
        Calendar calendar = Calendar.getInstance();
        // 创建时间序列选择器
        com.bigkoo.pickerview.view.TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (listener != null) {
                    // Same yyyy-MM result as showMonthPicker; the two differ only in the submit
                    // color resource and the position of the title parameter.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    listener.onSelect(simpleDateFormat.format(date), view);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 显示年月
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setSubCalSize(20)// 确定取消按钮字号
                .setTitleSize(20)// 标题字号
                .setTitleText(title)// 顶部标题内容
                .isCyclic(false)// 是否循环滚动
                .isCenterLabel(false)// 是否居中对齐-只当定义了左边按钮内容时有用
                .setLineSpacingMultiplier(1.5f)// 行间距
                .setDividerColor(Color.BLACK)// 分割线颜色
                .setSubmitColor(activity.getResources().getColor(R.color.color_0080FC))// 确定按钮字体颜色
                .setCancelColor(activity.getResources().getColor(R.color.color_999999))// 取消按钮字体颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))// 标题背景
                .setBgColor(activity.getResources().getColor(R.color.white))// 滚轮背景
                .setDate(calendar)// 设置默认时间
                .setRangDate(startDate, endDate)// 设置最小和最大日期
                .setTextXOffset(-80, 0, 80, 0, 0, 0)// 设置X轴倾斜角度[ -90 , 90°]
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置年月日时分秒的显示
                .setShowWeek(false)// 设置是否显示周几
                .setNoAnimation(false)// 是否屏蔽弹出动画
                .build();// 生成时间选择器对象
        // 显示时间选择器对话框
        pickerView.show();
        addTopDivider(activity, pickerView);
    }

    /**
     * 增加顶部分割线
     */
    private void addTopDivider(Context context, com.bigkoo.pickerview.view.BasePickerView pickerView) {
        // Called after show() by the pickers, and quietly does nothing when either argument is
        // null.
        if (context == null) {
            return;
        }
        if (pickerView == null) {
            return;
        }
        try {
            // If the id is missing or is not a RelativeLayout, the resulting exception lands in
            // the catch below.
            RelativeLayout rlTop = (RelativeLayout) pickerView.findViewById(R.id.rv_topbar);
            View view = new View(context);
            // The view is added before its layout params are read: addView(View) gives it default
            // RelativeLayout.LayoutParams, so the cast below works and params is not null.
            rlTop.addView(view);
            view.setBackgroundResource(R.color.color_EEEEEE_100);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Full screen width, 3 pixels high, pinned to the bottom of the bar.
            params.width = ScreenUtils.getScreenWidth(context);
            params.height = 3;
            view.setLayoutParams(params);
        } catch (Exception e) {
            // Errors are logged and swallowed, so the dialog stays open without the divider.
            ViewHelper.logTest("picker", e.toString());
        }
    }

    /**
     * 回调接口，选择好记录后需要进行的操作
     */
    public interface OnDateSelectListener {
        /**
         * time is text in the calling method's pattern: yyyy-MM-dd, MM-dd HH:mm or yyyy-MM.
         */
        void onSelect(String time, View v);
    }

    public interface OnCitySelectListener {
        /**
         * address is the three names joined together; the indexes point into the lists given to
         * showCityPicker and, after showWholeCityPicker, into cityIdList as well.
         */
        void onSelect(String address, int indexOne, int indexTwo, int indexThree);
    }

    public interface OnTwoLevelSelectListener {
        /**
         * args is the two chosen names joined with no separator.
         */
        void onSelect(String args, int indexOne, int indexTwo);
    }

}
