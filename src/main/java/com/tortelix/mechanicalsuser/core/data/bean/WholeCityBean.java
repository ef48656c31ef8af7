/*
 * A three-level tree of named nodes with int ids. data lists ChildrenBeanXX nodes, each holds
 * ChildrenBeanX nodes, and each of those holds ChildrenBean leaves. The suffix shrinks with depth,
 * from XX at the top to none at the leaves. Every level is Serializable, so the tree below data
 * can be serialized as a unit. Any children list reads null when unassigned, so walking the tree
 * needs a null check at each level.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class WholeCityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ChildrenBeanXX> children;

        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        public static class ChildrenBeanXX implements Serializable {
            private int id;
            private String name;
            private List<ChildrenBeanX> children;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public static class ChildrenBeanX implements Serializable {
                private int id;
                private String name;
                private List<ChildrenBean> children;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public static class ChildrenBean implements Serializable {
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
