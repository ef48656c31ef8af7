/*
 * Pins two bean behaviours that other code relies on. First, PersonInfor.toString yields JSON that
 * Gson parses back to the same field values. Second, FindMsgBean's QueryResultBean orders itself
 * by descending id under its natural ordering.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BeanRulesTest {
    private final Gson gson = new Gson();

    /** The screens store toString() under "personInfo"; AppState parses it back with Gson. */
    @Test
    public void personInforToStringIsTheJsonThatReadsBack() {
        PersonInfor stored = gson.fromJson("{\"code\":200,\"data\":{\"phone\":\"13800000000\","
                + "\"realName\":\"张三\",\"personConfirmStatus\":1,\"companyConfirmStatus\":2,\"shopId\":5}}",
                PersonInfor.class);
        // The round trip goes through toString rather than gson.toJson, so any change to toString
        // that drops or renames a field fails one of the checks below.
        PersonInfor read = gson.fromJson(stored.toString(), PersonInfor.class);
        assertEquals(200, read.code);
        assertEquals("13800000000", read.getData().getPhone());
        assertEquals("张三", read.getData().getRealName());
        assertEquals(1, read.getData().getPersonConfirmStatus());
        assertEquals(2, read.getData().getCompanyConfirmStatus());
        assertEquals(5, read.getData().getShopId());
    }

    /** MessageCache sorts each message list with Collections.sort: newest (highest id) first. */
    @Test
    public void messagesSortNewestFirst() {
        FindMsgBean bean = gson.fromJson("{\"data\":{\"pageCount\":1,\"queryResult\":"
                + "[{\"id\":3},{\"id\":12},{\"id\":7}]}}", FindMsgBean.class);
        List<FindMsgBean.DataBean.QueryResultBean> messages = bean.getData().getQueryResult();
        // This relies on QueryResultBean being Comparable. Ids 3, 12, 7 must come out as 12, 7, 3,
        // so an ascending compareTo would fail the first assertion.
        Collections.sort(messages);
        assertEquals(12, messages.get(0).getId());
        assertEquals(7, messages.get(1).getId());
        assertEquals(3, messages.get(2).getId());
    }
}
