/*
 * A message body pairing text content with a nested object that carries a machine id.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class MsgBody {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null when absent, so check it before calling getMachineId.
     */
    private ExtraParamsBean extraParams;

    public ExtraParamsBean getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(ExtraParamsBean extraParams) {
        this.extraParams = extraParams;
    }

    public static class ExtraParamsBean {
        /**
         * A String, so callers must parse it when they need a numeric id.
         */
        private String machineId;

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }
    }
}
