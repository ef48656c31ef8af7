/*
 * Carries one information item's detail: its title, a content URL and a separate share URL,
 * together with collection, point and share counters and the ids of the collection and point
 * records.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class InformationInfoResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Like every int field here, stays 0 when the response omits it, so a real 0 and a missing
         * value look the same.
         */
        private int collectionCount;
        private int collectionId;
        private String inforUrl;
        private int pointCount;
        private int pointId;
        private int shareCount;
        private String shareInforUrl;
        private String title;

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getCollectionId() {
            return collectionId;
        }

        public String getInforUrl() {
            return inforUrl;
        }

        public int getPointCount() {
            return pointCount;
        }

        public int getPointId() {
            return pointId;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getShareInforUrl() {
            return shareInforUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
