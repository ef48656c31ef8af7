/*
 * Keeps the signed-in user's record in a local greenDAO table and mirrors its token, phone and
 * password into AppState. getInstance sets the static DAO on first use. replaceUser finds the row
 * whose phone equals the current AppState.phone, deletes it and inserts the new bean. cacheUser
 * copies non-empty fields into AppState, so the phone held there when replaceUser runs decides
 * which row is replaced.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.greendao.UserInfoDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoDbBean;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.greendao.query.WhereCondition;

public class UserInfoManager extends BaseDao {


    public static UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
            userInfoDao = BaseDao.getDbManager().getDaoSession(instance).getUserInfoDbBeanDao();
        }
        return instance;
    }
    static UserInfoManager instance;

    private static UserInfoDbBeanDao userInfoDao;

    /**
     * Logs the first stored row's phone and name; it does nothing if the DAO is not set yet or the
     * table is empty.
     */
    public void logStoredUser(){
        if(userInfoDao != null){
            UserInfoDbBean  userInfoDbBean =  queryFirst(userInfoDao);
            if(userInfoDbBean !=null){
                Log.e("dao_phone",""+userInfoDbBean.getPhone());
                Log.e("dao_name",""+userInfoDbBean.getName());
            }
        }
    }
    public  UserInfoDbBeanDao getDao(){return userInfoDao;}

    /**
     * Only non-empty fields overwrite AppState; a null or empty token, phone or password leaves
     * the previous value in place.
     */
    public  void cacheUser(UserInfoDbBean userInfoDbBean){
        if(userInfoDbBean != null){
            if(!TextUtils.isEmpty(userInfoDbBean.getToken()))AppState.token = userInfoDbBean.getToken();
            if(!TextUtils.isEmpty(userInfoDbBean.getPhone()))AppState.phone = userInfoDbBean.getPhone();
            if(!TextUtils.isEmpty(userInfoDbBean.getPassword()))AppState.password = userInfoDbBean.getPassword();
        }
    }
    /**
     * A null AppState.phone becomes an empty string, so the condition then matches rows whose
     * phone is empty.
     */
    private  WhereCondition buildPhoneCondition(){
        Log.e("dao_phone",AppState.phone);
        return   UserInfoDbBeanDao.Properties.Phone.eq(ClickUtil.nullToEmpty(AppState.phone));
    }

    /**
     * The lookup runs before the null check. For a null bean nothing is written; otherwise any
     * matching row is deleted first and the new bean is inserted, or the bean is simply inserted
     * when no row matches.
     */
    public void replaceUser(UserInfoDbBean userInfoDbBean){
        WhereCondition condition  = buildPhoneCondition();
        UserInfoDbBean rawUser = queryOne(userInfoDao,condition);
        if(userInfoDbBean != null){
            if(rawUser != null ){
                delete(userInfoDao,rawUser);
            }
            insert(userInfoDao,userInfoDbBean);
        }
    }




}
