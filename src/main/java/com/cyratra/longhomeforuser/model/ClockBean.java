/*
 * Groups clock data into three nested parts, each with getters only. UserInfoBean has name,
 * insName and position. WorkInfoBean has start and end times, location, msg and an int isWorkDay.
 * ClockInInfoBean has clock-in and clock-out times and four int flags. A part that is absent makes
 * its getter return null, so callers must check it before reading the inner fields.
 */
package com.cyratra.longhomeforuser.model;

public class ClockBean {

    private UserInfoBean userInfo;
    private WorkInfoBean workInfo;
    private ClockInInfoBean clockInInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public WorkInfoBean getWorkInfo() {
        return workInfo;
    }

    public ClockInInfoBean getClockInInfo() {
        return clockInInfo;
    }

    public static class UserInfoBean {

        private String name;
        private String insName;
        private String position;

        public String getName() {
            return name;
        }

        public String getInsName() {
            return insName;
        }

        public String getPosition() {
            return position;
        }
    }

    public static class WorkInfoBean {

        private String startTime;
        private String endTime;
        private String location;
        private String msg;
        /**
         * isWorkDay is an int, not a boolean, and reads as 0 when unset, so an unset value looks
         * the same as 0.
         */
        private int isWorkDay;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLocation() {
            return location;
        }

        public String getMsg() {
            return msg;
        }

        public int getIsWorkDay() {
            return isWorkDay;
        }
    }

    public static class ClockInInfoBean {

        /**
         * Both times are strings that stay null until filled, so a missing clock-out reads as
         * null.
         */
        private String clockInTime;
        private String clockOutTime;
        /**
         * isLate, isLeaveEarly, isOutsideOn and isOutsideOff are ints defaulting to 0, so an unset
         * flag cannot be told apart from 0.
         */
        private int isLate;
        private int isLeaveEarly;
        private int isOutsideOn;
        private int isOutsideOff;

        public String getClockInTime() {
            return clockInTime;
        }

        public String getClockOutTime() {
            return clockOutTime;
        }

        public int getIsLate() {
            return isLate;
        }

        public int getIsLeaveEarly() {
            return isLeaveEarly;
        }

        public int getIsOutsideOn() {
            return isOutsideOn;
        }

        public int getIsOutsideOff() {
            return isOutsideOff;
        }
    }
}
