/*
 * Shared helpers that table managers such as MsgDbManager inherit. Each call takes the greenDAO
 * DAO for a table and forwards to it, so one subclass serves any entity type. DaoManager must have
 * been initialised before getUserId is used, since that method reads its Context.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import com.lorvinix.event.UserSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 各个数据表 Manager 的基类：增删改查的通用方法
 */
public class BaseDao {

    public static DaoManager getDbManager() {
        return DaoManager.getInstance();
    }

    /**
     * 当前登录用户的 id
     */
    public long getUserId() {
        // Reads the id through the application Context kept by DaoManager.init; before init has
        // run, that Context is null.
        return UserSession.getInstance.getUserId(getDbManager().getContext());
    }

    public <T> void insert(AbstractDao<T, ?> dao, T entity) {
        // Plain insert: greenDAO throws if a row with the same primary key exists, unlike
        // insertUser.
        dao.insert(entity);
    }

    public <T> void insertList(AbstractDao<T, ?> dao, List<T> list) {
        // Inserts the whole list inside one transaction.
        dao.insertInTx(list);
    }

    /**
     * 主键已存在时覆盖原来的记录
     */
    public <T> void insertUser(AbstractDao<T, ?> dao, T entity) {
        dao.insertOrReplace(entity);
    }

    public <T> void update(AbstractDao<T, ?> dao, T entity) {
        dao.update(entity);
    }

    public <T> void delete(AbstractDao<T, ?> dao, T entity) {
        dao.delete(entity);
    }

    public <T> List<T> queryAll(AbstractDao<T, ?> dao) {
        return dao.loadAll();
    }

    /**
     * 按条件查询第一条，没有条件时取表中第一条；没有记录返回 null
     */
    public <T> T queryFirst(AbstractDao<T, ?> dao, WhereCondition... conditions) {
        QueryBuilder<T> builder = dao.queryBuilder();
        if (conditions.length > 0) {
            // QueryBuilder.where takes one condition plus varargs, so the first is split off and
            // the rest are copied; all conditions are joined with AND.
            builder.where(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
        }
        // limit(1) keeps the query to a single row.
        List<T> list = builder.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T queryOne(AbstractDao<T, ?> dao, WhereCondition condition) {
        return queryFirst(dao, condition);
    }

    /**
     * 从第 offset 条开始，最多取 size 条
     */
    public <T> List<T> queryPage(AbstractDao<T, ?> dao, int offset, int size) {
        // greenDAO accepts offset only together with limit, so both are set; for example, offset
        // 20 with size 10 returns rows 21 to 30.
        return dao.queryBuilder().offset(offset).limit(size).list();
    }

    /**
     * 满足所有条件的前 limit 条
     */
    public <T> List<T> queryLimit(AbstractDao<T, ?> dao, WhereCondition condition, int limit, WhereCondition... more) {
        return dao.queryBuilder().where(condition, more).limit(limit).list();
    }

    /**
     * 主键大于 id 的记录，用于接着上一页往下查
     */
    public WhereCondition buildIdCondition(AbstractDao<?, ?> dao, long id) {
        // Pairs with queryLimit for paging by key: with a last loaded id of 20 and a limit of 10,
        // the next call returns up to 10 rows whose key is above 20.
        return dao.getPkProperty().gt(id);
    }

    /**
     * 返回倒过来排列的新列表
     */
    public ArrayList<String> sortStrings(ArrayList<String> list) {
        ArrayList<String> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        return reversed;
    }
}
