/*
 * Fetches message data through MessageRepository into three lazily created streams. msgList and
 * msgListSecond both hold AllMsgInfor but are filled by different queries, and findMsg holds a
 * FindMsgBean. Each onStart only shows the network-error toast and leaves loadState untouched.
 * Success posts "4" and then the data, and failure posts the message text. Each getter must have
 * run before its matching load succeeds.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.MessageRepository;
import com.tortelix.mechanicalsuser.core.data.bean.AllMsgInfor;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class MessageViewModel extends AbsViewModel<MessageRepository> {
    private MutableLiveData<AllMsgInfor> msgList;
    private MutableLiveData<AllMsgInfor> msgListSecond;
    private MutableLiveData<FindMsgBean> findMsg;

    public MessageViewModel(@NonNull Application application) {
        super(application);

    }


    public MutableLiveData<FindMsgBean> getFindMsg() {
        if (findMsg == null) {
            findMsg = new MutableLiveData<>();
        }
        return findMsg;
    }

    public MutableLiveData<AllMsgInfor> getMsgList() {
        if (msgList == null) {
            msgList = new MutableLiveData<>();
        }
        return msgList;
    }

    public MutableLiveData<AllMsgInfor> getMsgListSecond() {
        if (msgListSecond == null) {
            msgListSecond = new MutableLiveData<>();
        }
        return msgListSecond;
    }

    /**
     * With loading true, "3" precedes the outcome in loadState. With false, the first value this
     * request posts is "4" on success or the message text on failure.
     */
    public void loadMsgList(String token, HashMap<String, Object> map, boolean loading) {
        if (loading) {
            loadState.postValue("3");
        }
        repository.queryMsgList(token, map, new ResultCallback<AllMsgInfor>() {
            @Override
            public void onStart() {
                // No state is posted here, so a "3" posted above stays in loadState until success
                // or failure replaces it.
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(AllMsgInfor allMsgInfor) {
                loadState.postValue("4");
                msgList.postValue(allMsgInfor);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    public void loadFindMsg(String token, HashMap<String, Object> map, boolean loading) {
        if (loading) {
            loadState.postValue("3");
        }
        repository.queryFindMsg(token, map, new ResultCallback<FindMsgBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(FindMsgBean findMsgBean) {
                loadState.postValue("4");
                findMsg.postValue(findMsgBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Takes no loading flag and never posts "3", so loadState is unchanged until the request
     * succeeds or fails. Its result goes to msgListSecond and never reaches msgList observers.
     */
    public void loadMsgListSecond(String token, HashMap<String, Object> map) {
        repository.queryMsgListSecond(token, map, new ResultCallback<AllMsgInfor>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(AllMsgInfor allMsgInfor) {
                loadState.postValue("4");
                msgListSecond.postValue(allMsgInfor);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

}
