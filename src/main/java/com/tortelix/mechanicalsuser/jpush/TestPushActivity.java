/*
 * Debug screen that drives the JPush message store through JpushMsgManager. Eight labeled options
 * are listed, and the clicked index selects insert, load, update, delete, one of two sorts, paged
 * query or load all; logState then logs the result. msgList is the in-memory copy shared by all
 * options. Update and delete act on its first element, and the paged query uses its size as the
 * first argument. initTestMenu runs before initDao, which works because the handlers read
 * daoSession and msgDao only when an option is clicked.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.StringListAdapter;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.greendao.JpushMsgItemDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.tortelix.mechanicalsuser.greendao.manager.JpushMsgManager;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgListResponse.MsgListData.MsgItem;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class TestPushActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.edit_et)
    EditText editEt;
    @BindView(R.id.pswView)
    GridPasswordView pswView;
    @BindView(R.id.test_lv)
    ListView testLv;
    /**
     * Option labels shown in the list; the sort options replace this field with the result of
     * sortStrings.
     */
    private ArrayList<String> optionNames;
    /**
     * Starts empty from initDao; load options replace it, paged queries append to it.
     */
    private List<JpushMsgItemDbBean> msgList;
    private JpushMsgManager daoSession;
    private JpushMsgItemDbBeanDao msgDao;
    @BindView(R.id.sv)
    ScrollView sv;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        ViewHelper.setupTitleBar(this, titleLayout, "测试推送数据", false);
        initTestMenu();
        initDao();

    }

    /**
     * 数据库数据测试
     */
    private void initTestMenu() {
        optionNames = new ArrayList<>();
        optionNames.add("插入数据");
        optionNames.add("读取数据");
        optionNames.add("修改数据");
        optionNames.add("删除数据");
        optionNames.add("正序排列");
        optionNames.add("倒序排列");
        optionNames.add("分段查询");
        optionNames.add("查询全部数据");

        // The lambda receives the clicked row index, matching the order of the labels above.
        StringListAdapter adapter = new StringListAdapter(context, optionNames, i -> {
            switch (i) {
                case 0:
                    // Inserts three items built with random values.
                    daoSession.saveMessages(buildTestMessageList());
                    break;
                case 1:
                    msgList = daoSession.loadAll(msgDao);
                    break;
                case 2:
                    // Renames the first held item's title to the label plus its index, "修改数据2",
                    // and writes that to the store.
                    if (msgList != null && msgList.size() > 0) {
                        JpushMsgItemDbBean msgItem = msgList.get(0);
                        msgItem.setTitle(optionNames.get(i) + i);
                        daoSession.update(msgDao, msgItem);
                    }
                    break;
                case 3:
                    // Deletes the first held item from the store and from msgList, keeping both in
                    // step.
                    if (msgList != null && msgList.size() > 0) {
                        JpushMsgItemDbBean msgItem = msgList.get(0);
                        daoSession.delete(msgDao, msgItem);
                        msgList.remove(0);
                    }
                    break;
                case 4:
                    // Sorts only when the first label is no longer the original first entry, that
                    // is, after the list has been reordered.
                    if (!TextUtils.equals(optionNames.get(0), "插入数据")) {
                        optionNames = daoSession.sortStrings(optionNames);
                    }
                    break;
                case 5:
                    optionNames = daoSession.sortStrings(optionNames);
                    break;
                case 6:
                    // Passes the number of items already held and 2; any rows returned are
                    // appended to msgList.
                    List<JpushMsgItemDbBean> dbList = daoSession.queryPage(msgDao, getMsgCount(), 2);
                    if (dbList != null && dbList.size() > 0) {
                        if (msgList == null) {
                            msgList = new ArrayList<>();
                        }
                        msgList.addAll(dbList);
                    }
                    break;
                case 7:
                    msgList = daoSession.loadAll(msgDao);
                    break;
            }
            logState();

        });
        testLv.setAdapter(adapter);
        ViewHelper.fitListViewHeight(testLv);

    }

    /**
     * 获取已经有多少条数据了
     */
    private int getMsgCount() {
        // Null counts as zero items.
        return msgList == null ? 0 : msgList.size();
    }

    private void logState() {
        if (msgList == null) {
            ViewHelper.logTest("daoList", "null");
        } else {
            ViewHelper.logTest("daoList", msgList.size() + "");
        }
        String strValue = "";
        for (int i = 0; i < optionNames.size(); i++) {
            // Builds a comma-led string, ",a,b" for labels a and b.
            strValue = strValue + "," + optionNames.get(i);
        }
        ViewHelper.logTest("list", strValue);

    }

    private void initDao() {
        daoSession = JpushMsgManager.getInstance();
        //获取DAO对象
        msgDao = daoSession.getDao();
        //初始化集合
        msgList = new ArrayList<>();
    }

    /**
     * 构建出一个测试对象
     */
    private MsgItem buildTestMessage() {
        // One random index seeds every field. Example: 42 gives id 52, userId 84, type and status
        // 42, and content ending in "...4328941234422784" followed by "42".
        int index = ClickUtil.randomInt(10000);
        MsgItem msgItem = new MsgItem();
        msgItem.setId((long) (index + 10));
        msgItem.setContent("{content: 您有订单将在12小时后开始，请您及时关注！,extraParams: {orderId: 4328941234422784" + index + "}}");
        msgItem.setTime(DateUtils.getCurrentDate());
        msgItem.setType(index);
        msgItem.setStatus(index);
        msgItem.setUserId(index + index);
        return msgItem;
    }

    /**
     * 构建出一个测试消息对象集合
     */
    private ArrayList<MsgItem> buildTestMessageList() {
        ArrayList<MsgItem> list = new ArrayList<>();
        // Each insert adds three items.
        for (int i = 0; i < 3; i++) {
            list.add(buildTestMessage());
        }
        return list;
    }


    @Override
    public int getLayoutId() {
        return R.layout.test_activty;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
