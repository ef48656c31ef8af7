/*
 * Shares one greenDAO DaoSession over the file mechanicalsuser.db across the app. init stores the
 * application context, and the first getDaoSession call opens a writable database through
 * DaoMaster; later calls return that same session. init must therefore run before anything asks
 * for the session, because the open helper is built from the stored context.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import android.content.Context;

import com.tortelix.mechanicalsuser.greendao.DaoMaster;
import com.tortelix.mechanicalsuser.greendao.DaoSession;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoEntity;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理：保存应用的 Context，第一次使用时打开数据库，之后各个 Manager 共用同一个 DaoSession
 */
public class DaoManager {

    private static final String DB_NAME = "mechanicalsuser.db";

    static DaoManager instance;

    private Context context;
    private DaoSession daoSession;

    /**
     * Creates the single instance on first call; the lock on the class keeps two threads from each
     * creating one.
     */
    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    /**
     * 在 Application 创建时调用，只保存 Context，数据库等到第一次使用时才打开
     */
    public void init(Context context) {
        // Keeping the application context rather than the caller's means an activity passed here
        // is not held for the app's lifetime.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 数据库只打开一次，所有 Manager 拿到的是同一个 DaoSession
     */
    public synchronized DaoSession getDaoSession(BaseDao dao) {
        // The method is synchronized on the instance, so concurrent first callers wait for one
        // open instead of opening the file twice.
        if (daoSession == null) {
            // 升级时保留已存的数据，只补建缺少的表
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // With true, each CREATE TABLE is skipped when the table already exists, so
                    // tables that exist keep their old columns after an upgrade.
                    DaoMaster.createAllTables(db, true);
                }
            };
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * 保存实名认证提交的资料
     */
    public void saveUserInfo(UserInfoEntity userInfo) {
        // insert, not an insert-or-replace, so saving a row whose key is already stored fails
        // rather than overwriting it.
        getDaoSession(null).getUserInfoEntityDao().insert(userInfo);
    }
}
