/*
 * Models a project progress report: progress holds a list of per-date rows, each with a date
 * string, a count and paid and unpaid totals, while totalProgress sums up the project as a whole
 * with its name, completed and total transport times and total paid amount. Money values are
 * strings throughout.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class ProjectDebriefingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProgressBean progress;
        private TotalProgressBean totalProgress;

        public ProgressBean getProgress() {
            return progress;
        }

        public TotalProgressBean getTotalProgress() {
            return totalProgress;
        }

        public static class ProgressBean {
            private List<QueryResultBean> queryResult;

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {
                /**
                 * dateStr is kept as text, so any ordering of rows comes from the response, not
                 * from this class.
                 */
                private String dateStr;
                private int totalCount;
                private String totalNoPay;
                private String totalPay;

                public String getDateStr() {
                    return dateStr;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public String getTotalNoPay() {
                    return totalNoPay;
                }

                public String getTotalPay() {
                    return totalPay;
                }
            }
        }

        public static class TotalProgressBean {
            private String projectName;
            /**
             * Completed and total transport times are independent ints; if totalTransportTimes is
             * 0, for example when omitted, a ratio of completed to total is undefined.
             */
            private int totalCompleteTimes;
            private String totalPayAmount;
            private int totalTransportTimes;

            public String getProjectName() {
                return projectName;
            }

            public int getTotalCompleteTimes() {
                return totalCompleteTimes;
            }

            public String getTotalPayAmount() {
                return totalPayAmount;
            }

            public int getTotalTransportTimes() {
                return totalTransportTimes;
            }
        }
    }
}
