/*
 * Converts between a small JSON payload for QR codes and its parts. getCodeFromType builds an
 * object with a type name and a content object holding reqKey; getStrFormType parses such text
 * back into a ScanCodeBean and returns content.reqKey. getKeyFromType maps an int to the type name
 * placed in the payload. The bean's own fields mirror that shape, so the reqKey written by one
 * method is the one the other reads.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 扫描二维码数据
 */

public class ScanCodeBean implements Serializable {
    /**
     * type : 1
     * content : {"reqKey":"1"}
     */

    private String type;
    private ContentEntity content;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public ContentEntity getContent() {
        return content;
    }

    public class ContentEntity implements Serializable {
        /**
         * reqKey : 1
         */

        private String reqKey;

        public void setReqKey(String reqKey) {
            this.reqKey = reqKey;
        }

        public String getReqKey() {
            return reqKey;
        }
    }


    /**
     * Example: reqKey "1" with keyType 0 gives an object whose type is "content" and whose content
     * holds reqKey "1".
     */
    public static String getCodeFromType(String reqKey, int keyType) {
        JSONObject object = new JSONObject();
        JSONObject object2 = new JSONObject();

        try {
            object2.put("reqKey", reqKey);
            object.put("type", getKeyFromType(keyType));
            object.put("content", object2);
        } catch (Exception e) {
            // A failed put is only logged; the method still returns the JSON of whatever was added
            // before the failure.
            ViewHelper.logTest("getCodeFromType", "约定的json格式生成失败" + e.toString());
        }
        return JsonUtil.toJson(object);
    }

    /**
     * Returns "" when parsing throws, when the parsed bean is null, or when content is missing; it
     * returns null if content exists without a reqKey.
     */
    public static String getStrFormType(String json) {
        ScanCodeBean bean;
        String result = "";
        try {
            bean = JsonUtil.fromJson(json, ScanCodeBean.class);
            if (bean != null) {
                ContentEntity entity = bean.getContent();
                if (null != entity)
                    result = entity.getReqKey();
            }
        } catch (Exception e) {
            ViewHelper.logObject("getStrFormType", e);
        }
        return result;
    }


    /**
     * Maps 0 to "content", 1 to "type" and 2 to "siteId"; any other value, such as 3 or -1, yields
     * "".
     */
    public static String getKeyFromType(int keyType) {
        String type = "";
        switch (keyType) {
            case 0:
                type = "content";
                break;
            case 1:
                type = "type";
                break;
            case 2:
                type = "siteId";
                break;
            default:
                break;
        }
        return type;
    }
}
