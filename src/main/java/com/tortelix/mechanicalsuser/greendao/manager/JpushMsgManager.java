/*
 * Stores push messages from a server list response in a local greenDAO table and reads them back a
 * page at a time. getInstance creates the single manager and, only on that first call, takes the
 * DAO from the shared database session. Every other method uses that static DAO, so getInstance
 * has to run first. saveMessages converts response items with toEntities and bulk-inserts them.
 * queryByType1 and queryByType2 each build an equality condition and hand it to queryFiltered,
 * which caps results at pageSize.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import android.util.Log;

import com.tortelix.mechanicalsuser.greendao.JpushMsgItemDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.tortelix.mechanicalsuser.jpush.msg.PushMessageHelper;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgListResponse;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class JpushMsgManager extends BaseDao {


    /**
     * The DAO is fetched only in the branch that creates the instance, so later calls reuse the
     * DAO from the first session.
     */
    public static JpushMsgManager getInstance() {
        if (instance == null) {
            instance = new JpushMsgManager();
            jpushMsgDao = BaseDao.getDbManager().getDaoSession(instance).getJpushMsgItemDbBeanDao();
        }

        return instance;
    }

    static JpushMsgManager instance;
    private static JpushMsgItemDbBeanDao jpushMsgDao;
    /**
     * Rows per page; both branches of queryFiltered pass it as the limit.
     */
    private static int pageSize = 20;

    public JpushMsgItemDbBeanDao getDao() {
        return jpushMsgDao;
    }

    /**
     * Matches rows on the MsgId column; removeExisting uses it to look up a stored copy of a
     * response item.
     */
    private WhereCondition buildMsgIdCondition(long id){
        Log.e("msgId",""+id);
        return JpushMsgItemDbBeanDao.Properties.MsgId.eq(id);
    }
    /**
     * A null bean is ignored; otherwise the passed object's read flag is set before update writes
     * it back.
     */
    public  void  markRead(JpushMsgItemDbBean jpushMsgItemDbBean){
        if(jpushMsgItemDbBean != null){
            jpushMsgItemDbBean.setHasRead(true);
            super.update(jpushMsgDao,jpushMsgItemDbBean);
        }
    }
    /**
     * Queries the DAO passed in rather than the static one.
     */
    public List<JpushMsgItemDbBean> loadAll(JpushMsgItemDbBeanDao jpushMsgItemDbBeanDao) {
     return    super.queryAll(jpushMsgItemDbBeanDao);
    }

    /**
     * type1 must match exactly; a nextId of zero or less returns the first page.
     */
    public List<JpushMsgItemDbBean> queryByType1(int type1,long nextId){

        WhereCondition cd = JpushMsgItemDbBeanDao.Properties.Type1.eq(type1);
        return   queryFiltered(cd,nextId);
    }
    public List<JpushMsgItemDbBean> queryByType2(int type2,long nextId){

        WhereCondition cd = JpushMsgItemDbBeanDao.Properties.Type2.eq(type2);
        return   queryFiltered(cd,nextId);
    }

    /**
     * A null or empty list skips both conversion and insert; null items are dropped by toEntities,
     * so fewer rows than items may be inserted.
     */
    public void saveMessages(List<MsgListResponse.MsgListData.MsgItem> list) {
        if (list!=null&&list.size()>0){
            ArrayList<JpushMsgItemDbBean> entities = toEntities(list);
            super.insertList(jpushMsgDao,entities);
        }
    }

    /**
     * For each index, the item there is removed from the caller's list if it is null or its msgId
     * is already stored; the list is changed in place.
     */
    private void removeExisting(List<MsgListResponse.MsgListData.MsgItem> list) {
        JpushMsgItemDbBean rawMsg;
        MsgListResponse.MsgListData.MsgItem response;
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                response   =  list.get(i);
                if(response != null){
                    rawMsg= queryOne(jpushMsgDao,buildMsgIdCondition(response.getMsgId()));
                    if(rawMsg != null){
                        removeAt(i,list);
                    }
                }else{
                    removeAt(i,list);
                }
            }
        }
    }

    private void removeAt(int i,List<MsgListResponse.MsgListData.MsgItem> list) {
        list.remove(i);
    }


    /**
     * Never returns null: a null or empty input gives an empty list. thirdId comes from the
     * current push user rather than from the item, and a null body becomes empty. For example,
     * three items with the middle one null give two entities.
     */
    public ArrayList<JpushMsgItemDbBean> toEntities(List<MsgListResponse.MsgListData.MsgItem> list) {
        ArrayList<JpushMsgItemDbBean> array = new ArrayList<>();
        if (list != null && list.size() > 0) {
            JpushMsgItemDbBean  result;
            MsgListResponse.MsgListData.MsgItem response ;
            String content;
            for (int i = 0; i < list.size(); i++) {
                response = list.get(i);
                if(response != null){
                    content = ClickUtil.nullToEmpty(response.getMsgBody());
                    result = new JpushMsgItemDbBean();
                    result.setCreateTime(ClickUtil.safeString(response.getCreateTime()));
                    result.setMsgBody(content);
                    result.setMsgId(response.getMsgId());
                    result.setType1(response.getType1());
                    result.setType2(response.getType2());
                    result.setUserId(response.getUserId());
                    result.setThirdId(PushMessageHelper.getCurrentUserId());

                    array.add(result);
                }

            }
        }
        return array;
    }

    /**
     * 分页查询，每页 pageSize 条；nextId 大于 0 时附加 id 条件
     *
     * @param condition
     * @param nextId
     * @return
     */

    public List<JpushMsgItemDbBean> queryFiltered(WhereCondition condition, long nextId) {
        List<JpushMsgItemDbBean> results;
        // A nextId of 0 or less means no position is known, so a plain limited query returns the
        // first 20 matches.
        if (nextId <= 0) {
            results = super.queryLimit(jpushMsgDao, condition,pageSize);
        } else {
            // buildIdCondition turns nextId into an extra condition, which queryLimit applies
            // together with the caller's filter.
            WhereCondition idCondition = buildIdCondition(jpushMsgDao,nextId);
            results = super.queryLimit(jpushMsgDao, condition, pageSize,idCondition);
        }
        return results;
    }
}
