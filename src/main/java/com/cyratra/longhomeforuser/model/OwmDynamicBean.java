/*
 * Supplies the two row kinds for a com.chad.library MultiItemEntity list: OwmDynamicPeason groups
 * a month string with OwmMonthDynamic entries, and OwmMonthDynamic reuses every field of
 * DynamicBean.DynamicPersonalBean. getItemType returns 0 for the group rows and 1 for the entry
 * rows, which lets a multi-type adapter tell them apart.
 */
package com.cyratra.longhomeforuser.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class OwmDynamicBean {

    private int total;
    private List<OwmDynamicPeason> member;

    public int getTotal() {
        return total;
    }

    public List<OwmDynamicPeason> getMember() {
        return member;
    }

    public static class OwmDynamicPeason implements MultiItemEntity {

        private String month;
        private List<OwmMonthDynamic> member;

        @Override
        public int getItemType() {
            // Must differ from the 1 returned by OwmMonthDynamic, or both row kinds would map to
            // the same item type.
            return 0;
        }

        public String getMonth() {
            return month;
        }

        public List<OwmMonthDynamic> getMember() {
            return member;
        }

        public static class OwmMonthDynamic extends DynamicBean.DynamicPersonalBean implements MultiItemEntity {

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
