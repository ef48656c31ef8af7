/*
 * Dropdown list of saved accounts shown under the phone-number field. setData fills two parallel
 * lists, users for callbacks and the adapter with phone strings, kept in the same order so a
 * clicked position maps back to its UserInfoDbBean. A click dismisses the popup and then reports
 * that account. The popup is not focusable, so the field keeps the keyboard while the list is
 * shown.
 */
package com.tortelix.mechanicalsuser.widget.pop.search;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tortelix.mechanicalsuser.greendao.entity.UserInfoDbBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录手机号输入框下方的历史手机号列表，点一项回调该账号并关闭
 */
public class PhoneSearchPop extends PopupWindow {

    private final ArrayAdapter<String> adapter;
    /**
     * Same size and order as the adapter's rows; the click handler indexes it by row position.
     */
    private final List<UserInfoDbBean> users = new ArrayList<>();

    public PhoneSearchPop(Activity activity, String key, OnSelectListener listener) {
        super(activity);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses first, then reports the account at the clicked position.
            dismiss();
            listener.onSelect(users.get(position));
        });
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touching outside the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // 不抢输入框的焦点，边输入边筛选
        setFocusable(false);
    }

    /**
     * 显示在输入框正下方，与输入框同宽
     */
    public void showAt(EditText editText) {
        // The width is read at call time, so the field must already be laid out; before layout it
        // is 0.
        setWidth(editText.getWidth());
        showAsDropDown(editText);
    }

    public void setData(String key, List<UserInfoDbBean> list) {
        users.clear();
        // Both lists are cleared together to keep positions aligned; a null list leaves the popup
        // empty.
        adapter.clear();
        if (list != null) {
            users.addAll(list);
            for (UserInfoDbBean user : list) {
                // Only the phone number is shown for each account.
                adapter.add(user.getPhone());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onSelect(UserInfoDbBean userInfoDbBean);
    }
}
