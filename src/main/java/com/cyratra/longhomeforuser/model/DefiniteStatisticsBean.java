/*
 * Holds statistics in two parts. info is a flat list of name and count pairs. infoResult is a
 * three-level tree: items with name, totalCount and a member list of street entries. Each street
 * has a name and its own member list of chart entries, each a name and count.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

public class DefiniteStatisticsBean {

    private List<StatisticsTypeBean> info;
    private List<DefiniteStatisticsItemBean> infoResult;

    public List<StatisticsTypeBean> getInfo() {
        return info;
    }

    public List<DefiniteStatisticsItemBean> getInfoResult() {
        return infoResult;
    }

    public static class StatisticsTypeBean {

        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * This class and its nested street and chart types implement Serializable, so an item can be
     * serialized with its subtree; StatisticsTypeBean does not implement it.
     */
    public static class DefiniteStatisticsItemBean implements Serializable {

        private String name;
        private int totalCount;
        private List<DefiniteStatisticsStreetBean> member;

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * totalCount is the only field here with a setter. Changing it leaves member untouched, so
         * it can diverge from the counts below.
         */
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DefiniteStatisticsStreetBean> getMember() {
            return member;
        }

        public static class DefiniteStatisticsStreetBean implements Serializable {

            private String name;
            private List<DefiniteStatisticsChartBean> member;

            public String getName() {
                return name;
            }

            public List<DefiniteStatisticsChartBean> getMember() {
                return member;
            }

            public static class DefiniteStatisticsChartBean implements Serializable {

                private String name;
                /**
                 * count is a string while totalCount is an int, so summing chart counts needs
                 * parsing.
                 */
                private String count;

                public String getName() {
                    return name;
                }

                public String getCount() {
                    return count;
                }
            }
        }
    }
}
