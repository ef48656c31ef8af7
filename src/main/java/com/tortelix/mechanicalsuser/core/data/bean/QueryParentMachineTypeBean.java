/*
 * Nests ChildVoListEntity, which carries one resource name; neither enclosing class has a field of
 * that type.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class QueryParentMachineTypeBean extends BaseBean {
    public static class DataEntity {
        public static class ChildVoListEntity {
            private String resourceName;

            public String getResourceName() {
                return resourceName;
            }
        }
    }
}
