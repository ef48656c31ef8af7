/*
 * Saves search keywords as rows in the greenDAO MsgDbBean table and reads them back as plain
 * strings. getInstance sets the static DAO on its first call, so it has to run before saveKeyword
 * or getKeywords.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import com.tortelix.mechanicalsuser.greendao.MsgDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.MsgDbBean;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager extends BaseDao {


    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            instance = new SearchHistoryManager();
            msgDao = BaseDao.getDbManager().getDaoSession(instance).getMsgDbBeanDao();
        }
        return instance;
    }

    static SearchHistoryManager instance;
    static MsgDbBeanDao msgDao;

    /**
     * Each call builds a new row; a null keyword is stored as an empty string and tagged with the
     * user id from BaseDao.
     */
    public void saveKeyword(String keyword){

        MsgDbBean  msgDbBean = new MsgDbBean();
        msgDbBean.setKeyword(ClickUtil.nullToEmpty(keyword));
        msgDbBean.setUserId(getUserId());
        insert(msgDao,msgDbBean);
    }

    /**
     * Returns the keywords of all stored rows with no user filter, skipping null rows; an empty
     * table gives an empty list.
     */
    public List<String> getKeywords(){
        List<MsgDbBean> msgDbBeans = queryAll(msgDao);
        List<String> keywords = new ArrayList<>();
        MsgDbBean  msgDbBean;
        if(msgDbBeans != null && msgDbBeans.size() > 0){
            for (int i = 0; i < msgDbBeans.size(); i++) {
                msgDbBean = msgDbBeans.get(i);
                if(msgDbBean != null){
                    keywords.add(msgDbBean.getKeyword());
                }
            }
        }
        return keywords;
    }


}
