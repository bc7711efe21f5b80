/*
 * Groups four series (heart, breathe, isOnBed and goodData), each a list of time and count string
 * pairs. The four element classes have identical fields but are separate types with no common
 * supertype, so code that draws any series must be written against each class or copy the pairs
 * out.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class HeartAndBreathBean {

    private List<HeartBean> heart;
    private List<BreatheBean> breathe;
    private List<IsOnBedBean> isOnBed;
    private List<GoodDataBean> goodData;

    public List<HeartBean> getHeart() {
        return heart;
    }

    public List<BreatheBean> getBreathe() {
        return breathe;
    }

    public List<IsOnBedBean> getIsOnBed() {
        return isOnBed;
    }

    public List<GoodDataBean> getGoodData() {
        return goodData;
    }

    public static class HeartBean {

        private String time;
        /**
         * count is a String in every series, so plotting needs parsing that handles null or
         * non-numeric text.
         */
        private String count;

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }
    }

    public static class BreatheBean {

        private String time;
        private String count;

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }
    }

    public static class IsOnBedBean {

        private String time;
        private String count;

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }
    }

    public static class GoodDataBean {

        private String time;
        private String count;

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }
    }
}
