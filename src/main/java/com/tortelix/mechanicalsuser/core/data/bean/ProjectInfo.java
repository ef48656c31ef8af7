package com.tortelix.mechanicalsuser.core.data.bean;

public class ProjectInfo extends BaseBean {

    /**
     * Public field with no accessors, null until set. The times and state codes below are plain
     * strings, not parsed values.
     */
    public Data data;

    public static class Data {

        public String projectName;  // 项目名称
        /**
         * 0 待开店
         * 1 已开工
         * 2 已暂停
         * 3 结束工
         * 4 已竣工
         * 5 未结束工
         * 6 待竣工
         * 7 已取消
         */
        public String wortState;    // 开工状态
        public String projectPerson; // 项目负责人
        public String projectLandLicense; // 土地证明
        public String projectPersonPhone; // 项目负责人电话
        public String projectEndTimeStr;    // 项目施工结束时间
        public String projectStartTimeStr;
        public String projectArea;   // 项目地址

    }

}
