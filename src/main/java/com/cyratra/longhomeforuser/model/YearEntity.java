/*
 * Year and month items for a MultiItemEntity list: YearEntity reports item type 0 and its inner
 * MonthEntity reports type 1.
 */
package com.cyratra.longhomeforuser.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class YearEntity implements MultiItemEntity {

    private int year;

    @Override
    public int getItemType() {
        return 0;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Non-static inner class, so each MonthEntity is created from a YearEntity and getThisYear
     * reads that outer year at call time; calling setYear later changes the year every such month
     * reports.
     */
    public class MonthEntity implements MultiItemEntity {

        private int month;
        private boolean select;

        public int getThisYear() {
            return year;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
