/*
 * Keeps the signed-in user's messages in memory, split into six category lists, and mirrors those
 * lists to a per-user disk cache through CacheManager. loadMessages reads the stored lists back on
 * a background thread. dispatchMessages, also on a background thread, merges a batch into the
 * lists by templatePid, drops duplicates by id, sorts each list, posts an EventBus event and
 * writes all six lists back. Loading, merging and saving each lock the MessageCache.class monitor,
 * so they run one at a time. clearMessages raises the shared cancelRequested flag first, so a
 * merge in progress stops early before the lists are emptied.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.text.TextUtils;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.core.data.bean.MsgBean;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageCache {
    /**
     * Each tag is both the prefix of a disk cache key and the selector that saveMessages matches
     * against.
     */
    public static final String SYS_MSG_TAG = "sys_msg";
    public static final String LOGIN_MSG_TAG = "login_msg";
    public static final String IDENTIFY_MSG_TAG = "identify_msg";
    public static final String ORDER_MSG_TAG = "order_msg";
    public static final String ACCOUNT_MSG_TAG = "account_msg";
    public static final String EXCEPTION_MSG_TAG = "exception_msg";

    public static final String MSG_TYPE_KEY = "msgType";

    /**
     * Each value is compared with a message's getTemplatePid() to choose its list, for example 4
     * routes a message into orderMsgList.
     */
    public static final int TYPE_SYS_MSG = 1;
    public static final int TYPE_LOGIN_MSG = 2;
    public static final int TYPE_IDENTIFY_MSG = 3;
    public static final int TYPE_ORDER_MSG = 4;
    public static final int TYPE_ACCOUNT_MSG = 5;
    public static final int TYPE_EXCEPTION_MSG = 6;

    /**
     * Created lazily by getInstance; every static helper below reaches the lists through it.
     */
    private static MessageCache instance;
    /**
     * Each list is shared by the load, merge, save and clear paths, and the getters return the
     * list object itself rather than a copy.
     */
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> sysMsgList = new ArrayList<FindMsgBean.DataBean.QueryResultBean>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> loginMsgList = new ArrayList<FindMsgBean.DataBean.QueryResultBean>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> identifyMsgList = new ArrayList<FindMsgBean.DataBean.QueryResultBean>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> orderMsgList = new ArrayList<FindMsgBean.DataBean.QueryResultBean>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> accountMsgList = new ArrayList<FindMsgBean.DataBean.QueryResultBean>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> exceptionMsgList = new ArrayList<FindMsgBean.DataBean.QueryResultBean>();
    /**
     * Set by clearMessages and polled by the merge loop and addIfAbsent; volatile so a background
     * merge sees the change without taking the lock that clearMessages is waiting on.
     */
    private static volatile boolean cancelRequested;

    private MessageCache() {
    }

    /**
     * The null check is repeated inside the class lock, so two threads that both see null still
     * create only one instance.
     */
    public static MessageCache getInstance() {
        if (instance == null) {
            synchronized (MessageCache.class) {
                if (instance == null) {
                    instance = new MessageCache();
                }
            }
        }
        return instance;
    }

    /**
     * 使用新线程加载缓存的消息
     */
    public void loadMessages() {
        // Disk reads happen off the calling thread, so the lists may still be empty when this
        // method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (MessageCache.class) {
                // With no third-party id there is no per-user key to read, so nothing is loaded.
                if (TextUtils.isEmpty(UserSession.getInstance.getThirdId(App.getInstance().getContext())))
                    return;

                MsgBean sysMsgBean = (MsgBean) CacheManager.get(App.getInstance().getContext()).getAsObject(buildStorageKey(SYS_MSG_TAG));
                MsgBean loginMsgBean = (MsgBean) CacheManager.get(App.getInstance().getContext()).getAsObject(buildStorageKey(LOGIN_MSG_TAG));
                MsgBean identifyMsgBean = (MsgBean) CacheManager.get(App.getInstance().getContext()).getAsObject(buildStorageKey(IDENTIFY_MSG_TAG));
                MsgBean orderMsgBean = (MsgBean) CacheManager.get(App.getInstance().getContext()).getAsObject(buildStorageKey(ORDER_MSG_TAG));
                MsgBean accountMsgBean = (MsgBean) CacheManager.get(App.getInstance().getContext()).getAsObject(buildStorageKey(ACCOUNT_MSG_TAG));
                MsgBean exceptionMsgBean = (MsgBean) CacheManager.get(App.getInstance().getContext()).getAsObject(buildStorageKey(EXCEPTION_MSG_TAG));
                // addAll appends to whatever the list already holds, and a missing cache entry or
                // a null inner list leaves that category unchanged.
                if (sysMsgBean != null && sysMsgBean.getBeanList() != null) {
                    sysMsgList.addAll(sysMsgBean.getBeanList());
                }
                if (loginMsgBean != null && loginMsgBean.getBeanList() != null) {
                    loginMsgList.addAll(loginMsgBean.getBeanList());
                }
                if (identifyMsgBean != null && identifyMsgBean.getBeanList() != null) {
                    identifyMsgList.addAll(identifyMsgBean.getBeanList());
                }
                if (orderMsgBean != null && orderMsgBean.getBeanList() != null) {
                    orderMsgList.addAll(orderMsgBean.getBeanList());
                }
                if (accountMsgBean != null && accountMsgBean.getBeanList() != null) {
                    accountMsgList.addAll(accountMsgBean.getBeanList());
                }
                if (exceptionMsgBean != null && exceptionMsgBean.getBeanList() != null) {
                    exceptionMsgList.addAll(exceptionMsgBean.getBeanList());
                }
                }
            }
        }).start();
    }

    /**
     * 获取系统消息列表
     */
    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getSysMessages() {
        // Callers get the live list, so any change they make is picked up by later merges and
        // saves.
        return sysMsgList;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getLoginMessages() {
        return loginMsgList;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getIdentifyMessages() {
        return identifyMsgList;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getOrderMessages() {
        return orderMsgList;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getAccountMessages() {
        return accountMsgList;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getExceptionMessages() {
        return exceptionMsgList;
    }

    /**
     * 将消息缓存到本地
     *
     * @param msgTag 消息类型
     */
    public static void saveMessages(String msgTag) {
        // Only the five tags tested here write anything; any other tag, null included, returns
        // without saving.
        if (TextUtils.equals(msgTag, SYS_MSG_TAG)) {
            saveMessageList(getInstance().getSysMessages(), msgTag);
        } else if (TextUtils.equals(msgTag, LOGIN_MSG_TAG)) {
            saveMessageList(getInstance().getLoginMessages(), msgTag);
        } else if (TextUtils.equals(msgTag, IDENTIFY_MSG_TAG)) {
            saveMessageList(getInstance().getIdentifyMessages(), msgTag);
        } else if (TextUtils.equals(msgTag, ORDER_MSG_TAG)) {
            saveMessageList(getInstance().getOrderMessages(), msgTag);
        } else if (TextUtils.equals(msgTag, ACCOUNT_MSG_TAG)) {
            saveMessageList(getInstance().getAccountMessages(), msgTag);
        }
    }

    /**
     * 保存消息集合
     * 用户 +  消息类型
     *
     * @param msgList 消息集合
     * @param msgTag  消息类型
     */
    private static synchronized void saveMessageList(List<FindMsgBean.DataBean.QueryResultBean> msgList, String msgTag) {
        for (FindMsgBean.DataBean.QueryResultBean bean : msgList) {
        }

        // The list is wrapped in a MsgBean because that is the object type loadMessages casts back
        // from getAsObject. Being static synchronized, this method waits for any merge or load
        // that holds the class monitor.
        MsgBean msgBean = new MsgBean();
        msgBean.setBeanList(msgList);
        CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(msgTag), msgBean);
    }

    /**
     * 分发消息
     */
    synchronized public static void dispatchMessages(final List<FindMsgBean.DataBean.QueryResultBean> messages) {
        // The method-level lock only covers starting the thread. The merge itself runs later under
        // the MessageCache.class monitor, so batches are applied one after another, and the caller
        // should not change the messages list after passing it in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (MessageCache.class) {
                // 只停止清空之后仍在进行的合并：之前（如退出登录时）留下的请求不影响这一批
                cancelRequested = false;
                for (FindMsgBean.DataBean.QueryResultBean bean : messages) {
                    // Null entries are skipped without ending the batch.
                    if (bean == null) continue;

                    // When a clear arrives mid-batch, the flag is reset and the loop stops. The
                    // sort, event and save below still run on the partly merged lists, and only
                    // after that does clearMessages get the lock to empty them.
                    if (cancelRequested) {
                        cancelRequested = false;
                        break;
                    }

                    // A bean whose templatePid is not 1 to 6 matches no branch and is dropped.
                    if (bean.getTemplatePid() == TYPE_SYS_MSG) {
                        addIfAbsent(getInstance().getSysMessages(), bean);
                    } else if (bean.getTemplatePid() == TYPE_LOGIN_MSG) {
                        addIfAbsent(getInstance().getLoginMessages(), bean);
                    } else if (bean.getTemplatePid() == TYPE_IDENTIFY_MSG) {
                        addIfAbsent(getInstance().getIdentifyMessages(), bean);
                    } else if (bean.getTemplatePid() == TYPE_ORDER_MSG) {
                        addIfAbsent(getInstance().getOrderMessages(), bean);
                    } else if (bean.getTemplatePid() == TYPE_ACCOUNT_MSG) {
                        addIfAbsent(getInstance().getAccountMessages(), bean);
                    } else if (bean.getTemplatePid() == TYPE_EXCEPTION_MSG) {
                        addIfAbsent(getInstance().getExceptionMessages(), bean);
                    }
                }

                // Sorting uses QueryResultBean's own natural ordering, and newly appended messages
                // get their place here.
                Collections.sort(getInstance().getSysMessages());
                Collections.sort(getInstance().getLoginMessages());
                Collections.sort(getInstance().getIdentifyMessages());
                Collections.sort(getInstance().getOrderMessages());
                Collections.sort(getInstance().getAccountMessages());
                Collections.sort(getInstance().getExceptionMessages());
                // The event is posted once the lists are sorted but before the disk writes, so
                // listeners can read the final in-memory order straight away.
                EventBus.getDefault().post(new Message2(1045));

                // All six categories are saved, including those this batch did not touch, each
                // under the current user's key.
                MsgBean sysMsgBean = new MsgBean();
                sysMsgBean.setBeanList(getInstance().getSysMessages());
                CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(SYS_MSG_TAG), sysMsgBean);

                MsgBean loginMsgBean = new MsgBean();
                loginMsgBean.setBeanList(getInstance().getLoginMessages());
                CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(LOGIN_MSG_TAG), loginMsgBean);

                MsgBean identifyMsgBean = new MsgBean();
                identifyMsgBean.setBeanList(getInstance().getIdentifyMessages());
                CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(IDENTIFY_MSG_TAG), identifyMsgBean);

                MsgBean orderMsgBean = new MsgBean();
                orderMsgBean.setBeanList(getInstance().getOrderMessages());
                CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(ORDER_MSG_TAG), orderMsgBean);

                MsgBean accountMsgBean = new MsgBean();
                accountMsgBean.setBeanList(getInstance().getAccountMessages());
                CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(ACCOUNT_MSG_TAG), accountMsgBean);

                MsgBean exceptionMsgBean = new MsgBean();
                exceptionMsgBean.setBeanList(getInstance().getExceptionMessages());
                CacheManager.get(App.getInstance().getContext()).put(buildStorageKey(EXCEPTION_MSG_TAG), exceptionMsgBean);
                }
            }
        }).start();
    }

    private static String buildStorageKey(String msgTag) {
        // The key pairs the tag with the user's third-party id, for example "order_msg_" followed
        // by that id, so each user's lists are stored apart.
        return msgTag + "_" + UserSession.getInstance.getThirdId(App.getInstance().getContext());
    }

    private static void addIfAbsent(ArrayList<FindMsgBean.DataBean.QueryResultBean> msgList
            , FindMsgBean.DataBean.QueryResultBean msg) {
        // The duplicate check is a linear scan by id. If the list holds ids 5 and 7, an incoming
        // id 7 is skipped and an incoming id 9 is appended at the end, then moved into place by
        // the later sort.
        boolean shouldAdd = true;
        for (FindMsgBean.DataBean.QueryResultBean bean : msgList) {
            // A cancel during the scan ends it early, and the check below then keeps the message
            // out of the list.
            if (cancelRequested) {
                break;
            }

            if (bean.getId() == msg.getId()) {
                shouldAdd = false;
                break;
            }
        }

        if (shouldAdd && !cancelRequested) {
            msgList.add(msg);
        }
    }

    public void clearMessages() {
        // The flag is raised before waiting on the lock, so a merge that holds the lock notices it
        // and stops instead of finishing the whole batch. If no merge is running, the flag stays
        // set until the next dispatchMessages resets it.
        cancelRequested = true;
        synchronized (MessageCache.class) {
            sysMsgList.clear();
            loginMsgList.clear();
            identifyMsgList.clear();
            orderMsgList.clear();
            accountMsgList.clear();
            exceptionMsgList.clear();
        }
    }

}
