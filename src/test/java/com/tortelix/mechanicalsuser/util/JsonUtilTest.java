/*
 * Parses a PersonInfor from server JSON, stores its toString under "personInfo" with SpUtils,
 * parses the stored text again and checks that the fields survive. The round trip works only if
 * toString writes JSON that JsonUtil can read back. A second test checks that nothing stored gives
 * null and that text which is not JSON throws JsonSyntaxException.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theStoredPersonInfoReadsBackAsTheSameBean() {
        // userId 1234567890123 is beyond int range, so it survives only if it is kept as a long.
        PersonInfor fromServer = JsonUtil.fromJson("{\"code\":200,\"data\":{\"realName\":\"张三\",\"phone\":\"13800138000\","
                + "\"userId\":1234567890123,\"personConfirmStatus\":1,\"companyConfirmStatus\":2}}", PersonInfor.class);
        // 首页保存个人信息的方式：toString 的 JSON 存入 "personInfo"
        SpUtils.putString(context, "personInfo", fromServer.toString());

        PersonInfor stored = JsonUtil.fromJson(SpUtils.getString(context, "personInfo"), PersonInfor.class);

        assertEquals("张三", stored.getData().getRealName());
        assertEquals("13800138000", stored.getData().getPhone());
        assertEquals(1234567890123L, stored.getData().getUserId());
        assertEquals(1, stored.getData().getPersonConfirmStatus());
        assertEquals(2, stored.getData().getCompanyConfirmStatus());
    }

    @Test
    public void nothingStoredGivesNullAndTextThatIsNotJsonThrows() {
        // Nothing is stored under "personInfo" in this test, and fromJson gives null instead of
        // throwing.
        assertNull(JsonUtil.fromJson(SpUtils.getString(context, "personInfo"), PersonInfor.class));
        try {
            // 扫码页把非 JSON 的二维码内容交给 catch，打开失败页
            JsonUtil.fromJson("https://example.com/not-json", PersonInfor.class);
            // Reached only when no exception was thrown, so the test fails whenever non-JSON text
            // parses.
            throw new AssertionError("expected a parse error");
        } catch (JsonSyntaxException expected) {
        }
    }
}
