/*
 * Lists the messages of one category, chosen by the "msgType" argument (1, 4 or 5), and reports
 * the unread ones as read. requestMessages fetches one page of unread messages (readed 0) filtered
 * by templatePid. The observer passes that page to MessageCache.dispatchMessages and updates
 * pageNo and loadState. loadMessagesByType then copies the matching cache list into msgList, and
 * refreshView displays it. When the displayed list has items, markAsRead sends the ids of unread
 * items to loadMsgListSecond. loadData shows the cached messages before requesting; event code
 * 1045 does the same and also fetches the next page if there is one.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.AllMsgInfor;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.core.view.activity.message.MessageCache;
import com.tortelix.mechanicalsuser.core.vm.MessageViewModel;
import com.tortelix.mechanicalsuser.greendao.entity.MsgEntity;
import com.tortelix.mechanicalsuser.greendao.manager.JpushMsgManager;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  订单消息界面
 */
public class OrderMsgFragment extends BaseListFragment<MessageViewModel> {

    /**
     * Defaults to -1 when the argument is missing; -1 matches no case in loadMessagesByType, so
     * the empty state is shown.
     */
    private int msgType;
    private List<MsgEntity> msgEntities;
    private JpushMsgManager msgDao;
    private List<FindMsgBean.DataBean.QueryResultBean> msgList = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createOrderMsgAdapter(hostActivity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments are read before super.initViews, so msgType is already set when base setup
        // runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            msgType = bundle.getInt("msgType", -1);
        }
        super.initViews(savedInstanceState);
        showContent();
        recyclerView.setLoadingMoreEnabled(false);
    }

    private void requestMessages(boolean loadingState) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", AppState.getPersonData().getUserId());
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", 20);
        paramMap.put("readed", 0);
        paramMap.put("templatePid", msgType);
        viewModel.loadFindMsg(AppState.getToken(), paramMap, loadingState);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getFindMsg().observe(this, new Observer<FindMsgBean>() {
            @Override
            public void onChanged(@Nullable FindMsgBean msgBean) {
                handleMessages(msgBean);
            }

            private void handleMessages(@Nullable FindMsgBean msgBean) {
                List<FindMsgBean.DataBean.QueryResultBean> resultBeanList = msgBean.getData().getQueryResult();
                MessageCache.getInstance().dispatchMessages(resultBeanList);
                int maxPage = msgBean.getData().getPageCount();
                // For example, with pageNo 1 and pageCount 2, pageNo becomes 2 and loadState 1;
                // the next response, at pageNo 2, sets loadState to 0.
                if (pageNo < maxPage) {
                    pageNo++;
                    loadState = 1;
                } else {
                    loadState = 0;
                }
                // The display comes from MessageCache rather than straight from this response, so
                // it shows everything the cache holds for the type.
                loadMessagesByType(msgType);
            }
        });
        viewModel.getMsgListSecond().observe(this, new Observer<AllMsgInfor>() {
            @Override
            public void onChanged(@Nullable AllMsgInfor msgList) {
                handleData(msgList);
            }

            private void handleData(@Nullable AllMsgInfor msgList) {
            }
        });
    }

    private void loadMessagesByType(int msgType) {
        // Clearing before addAll makes msgList mirror the cache list instead of adding to earlier
        // contents.
        if (msgList.size() > 0) {
            msgList.clear();
        }
        switch (msgType) {
            case 1:
                msgList.addAll(MessageCache.getInstance().getSysMessages());
                break;
            case 4:
                msgList.addAll(MessageCache.getInstance().getOrderMessages());
                break;
            case 5:
                msgList.addAll(MessageCache.getInstance().getAccountMessages());
                break;
        }
        refreshView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Cached messages appear before the network reply, and the reply later redraws the list
        // from the updated cache.
        loadMessagesByType(msgType);
        requestMessages(true);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    protected void reloadData() {
        requestMessages(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Another page is requested only when the last response reported more pages.
        if (loadState == 1) {
            requestMessages(false);
        }
    }

    private void refreshView() {
        if (msgList == null || msgList.isEmpty()) {
            // Type 4 uses showEmptyWithHint; every other type uses plain showEmpty.
            if (msgType == 4) {
                showEmptyWithHint("暂无订单消息");
            } else {
                showEmpty("暂无消息");
            }
        } else {
            showList();
            setItems(msgList);
            // Each display with items calls markAsRead, including displays built from cache alone
            // in loadData and on event 1045.
            markAsRead(msgList);
        }
    }

    /**
     * Collects ids whose readed value is 0. For example, [id 7 readed 0, id 8 readed 1] sends
     * recordIdList [7]. When no item is unread, the map stays empty and no request is made.
     */
    private void markAsRead(List<FindMsgBean.DataBean.QueryResultBean> resultBeanList) {
        if (resultBeanList == null || resultBeanList.isEmpty()) return;
        HashMap<String, Object> markRead = new HashMap<>();
        List<Integer> recordIdList = new ArrayList<>();
        for (int i = 0; i < resultBeanList.size(); i++) {
            int readState = resultBeanList.get(i).getReaded();
            if (readState == 0) {
                int recordId = resultBeanList.get(i).getId();
                recordIdList.add(recordId);
            }
        }
        if (recordIdList.size() > 0) {
            markRead.put("recordIdList", recordIdList);
        }
        if (!markRead.isEmpty()) {
            viewModel.loadMsgListSecond(AppState.getToken(), markRead);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestMessages(true);
        if (refreshLayout != null) {
            // The indicator stops right away instead of waiting for the response.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handleEvent(Message2 msg) {
        if (msg == null) return;
        int msgCode = msg.getCode();
        // Event 1045 redraws the list from the cache and also requests the next page while
        // loadState is 1.
        if (msgCode == 1045) {
            loadMessagesByType(msgType);
            if (loadState == 1) {
                requestMessages(false);
            }
        }
    }
}
