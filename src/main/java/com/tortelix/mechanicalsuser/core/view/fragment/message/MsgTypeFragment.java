/*
 * Shows a fixed three-row list of message categories (type ids 1, 4 and 5) and opens
 * OrderMessageListActivity for the tapped row. requestMessages clears msgResults, asks
 * MessageViewModel for the user's message summary and rebuilds the rows at once. When the response
 * arrives, the observer replaces msgResults and rebuilds the rows again, and bindTypeState fills
 * in each row's unread flag and time. onResume calls onRefresh, so the summary is requested again
 * each time the fragment resumes. Load-more is disabled because the number of rows never changes.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.AllMsgInfor;
import com.tortelix.mechanicalsuser.core.data.bean.MsgTypeBean;
import com.tortelix.mechanicalsuser.core.view.activity.message.OrderMessageListActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.message.holder.MsgTypeHolder;
import com.tortelix.mechanicalsuser.core.vm.MessageViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.UserSession;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 3个消息分类界面
 */
public class MsgTypeFragment extends BaseListFragment<MessageViewModel> {

    /**
     * Row list reused by every rebuild; it is created in initViews, so buildTypeList must not run
     * before initViews.
     */
    private ArrayList<MsgTypeBean> beanList;
    private long userId;
    /**
     * Latest summary entries from the server; cleared at the start of each request and replaced by
     * the response's list in the observer.
     */
    private List<AllMsgInfor.MsgPullResultListBean> msgResults = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        MsgTypeHolder msgTypeHolder = new MsgTypeHolder(hostActivity);
        msgTypeHolder.setListener(new MsgTypeHolder.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When ClickUtil.isFastClick() returns true, the click is dropped before any Intent is built.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent msgIntent = new Intent(hostActivity, OrderMessageListActivity.class);
                // Positions 0, 1 and 2 (the rows built in buildTypeList) map to msgType 1, 4 and 5.
                // Any other position starts the activity without a "msgType" extra.
                if (position == 0) {
                    msgIntent.putExtra("msgType", 1);
                } else if (position == 1) {
                    msgIntent.putExtra("msgType", 4);
                } else if (position == 2) {
                    msgIntent.putExtra("msgType", 5);
                }
                startActivity(msgIntent);
            }
        });
        return AdapterFactory.getInstance().createMsgTypeAdapter(getActivity(), msgTypeHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        beanList = new ArrayList<>();
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestMessages(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestMessages(true);
        // The refresh indicator is stopped immediately rather than when the response arrives.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void buildTypeList() {
        // Without this clear, each rebuild would append three more rows to the rows already in the
        // list.
        if (beanList.size() > 0) {
            beanList.clear();
        }
        MsgTypeBean typeBean1 = new MsgTypeBean();
        typeBean1.setType(1);
        bindTypeState(msgResults, typeBean1, 1);
        typeBean1.setTitle("系统消息");
        beanList.add(typeBean1);
        MsgTypeBean typeBean3 = new MsgTypeBean();
        typeBean3.setType(4);
        bindTypeState(msgResults, typeBean3, 4);
        typeBean3.setTitle("订单消息");
        beanList.add(typeBean3);
        MsgTypeBean typeBean4 = new MsgTypeBean();
        typeBean4.setType(5);
        bindTypeState(msgResults, typeBean4, 5);
        typeBean4.setTitle("账户消息");
        beanList.add(typeBean4);
        setItems(beanList);
    }

    /**
     * Scans every entry and overwrites the row's state on each entry whose typeId matches, so the
     * last match in list order wins. For example, [type 4 isRead 0, type 4 isRead 1] gives
     * hasNewMsg false and the second entry's time. An empty list leaves the bean's default state.
     */
    private void bindTypeState(List<AllMsgInfor.MsgPullResultListBean> msgList, MsgTypeBean typeBean, int id) {
        if (msgList.isEmpty()) {
            return;
        }
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getTypeId() == id) {
                // A row is flagged as new only when the matching entry's isRead equals 0.
                typeBean.setHasNewMsg(msgList.get(i).getIsRead() == 0);
                typeBean.setTime(msgList.get(i).getCreateTime());
            } else if (msgList.get(i).getTypeId() == id) {
                typeBean.setHasNewMsg(msgList.get(i).getIsRead() == 0);
                typeBean.setTime(msgList.get(i).getCreateTime());
            } else if (msgList.get(i).getTypeId() == id) {
                typeBean.setHasNewMsg(msgList.get(i).getIsRead() == 0);
                typeBean.setTime(msgList.get(i).getCreateTime());
            }
        }
    }

    private void requestMessages(boolean loadingState) {
        if (msgResults.size() > 0) {
            msgResults.clear();
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", UserSession.getInstance.getUserId(hostActivity));
        viewModel.loadMsgList(AppState.getToken(), paramMap, loadingState);
        // Runs before the response arrives and uses the list that was just cleared, so the rows
        // show only titles until the observer rebuilds them.
        buildTypeList();
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getMsgList().observe(this, new Observer<AllMsgInfor>() {
            @Override
            public void onChanged(@Nullable AllMsgInfor msgBean) {
                handleData(msgBean);
            }

            private void handleData(@Nullable AllMsgInfor msgBean) {
                // If the response or its data is null, msgResults stays empty and the rows are not
                // rebuilt, so the previously built rows remain on screen.
                if (msgResults.size() > 0) {
                    msgResults.clear();
                }
                if (msgBean == null || msgBean.getData() == null) {
                    return;
                }
                msgResults = msgBean.getData();
                buildTypeList();
            }
        });
    }

    @Override
    public void handleEvent(Message2 msg) {
        if (msg == null) return;
        msg.getCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }
}
