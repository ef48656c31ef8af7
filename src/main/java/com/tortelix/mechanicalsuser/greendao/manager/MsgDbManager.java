/*
 * Saves server message items into the message table and looks them up by id. Each message's read
 * flag survives repeated saves because only ids not yet stored are inserted.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import com.tortelix.mechanicalsuser.greendao.MsgEntityDao;
import com.tortelix.mechanicalsuser.greendao.entity.MsgEntity;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息表的管理，记录每条消息是否已读
 */
public class MsgDbManager extends BaseDao {

    public static MsgDbManager getInstance() {
        if (instance == null) {
            instance = new MsgDbManager();
            // The DAO is fetched once, from the session DaoManager shares, when the instance is
            // first created.
            msgEntityDao = BaseDao.getDbManager().getDaoSession(instance).getMsgEntityDao();
        }
        return instance;
    }

    static MsgDbManager instance;
    private static MsgEntityDao msgEntityDao;

    public MsgEntityDao getDao() {
        return msgEntityDao;
    }

    public MsgEntity queryById(int id) {
        // The int id is widened to the long primary key; the result is null when no such message
        // is stored.
        return msgEntityDao.load((long) id);
    }

    /**
     * 以消息的 msgId 为主键保存，同一条消息再次保存时保留原来的记录（含已读状态）
     */
    public void saveMessages(List<MsgListResponse.MsgListData.MsgItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<MsgEntity> entities = new ArrayList<>();
        for (MsgListResponse.MsgListData.MsgItem item : list) {
            // Skipping ids already in the table keeps their stored hasUsed value. A msgId repeated
            // within the same list passes this check both times, and the later copy replaces the
            // earlier one.
            if (item != null && msgEntityDao.load(item.getMsgId()) == null) {
                entities.add(new MsgEntity(item.getMsgId(), item.getMsgType(), item.getTitle(),
                        item.getContent(), item.getCreateTime(), false));
            }
        }
        // All new rows go in one transaction.
        msgEntityDao.insertOrReplaceInTx(entities);
    }
}
