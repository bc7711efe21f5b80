/*
 * Builds a delete confirmation whose text names the elders a report concerns, with the confirm
 * button relabelled and the delete action left to ok().
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.longhomeforuser.model.DynamicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态的操作：确认删除这条汇报。提示中带上汇报涉及的老人，如“确定删除关于张三,李四的汇报吗？”；
 * 点“删除”调用 ok()。
 */
public abstract class OperateDialog extends CancelOrOkDialog {

    /**
     * @param pushUsers 动态的 push_user 列表（个人动态的 OwmMonthDynamic 也是这个类型），可为 null
     */
    public OperateDialog(Context context, List<DynamicBean.DynamicPersonalBean.DynamicPersonalPushBean> pushUsers) {
        super(context, message(pushUsers));
        setOkText("删除");
    }

    /**
     * Static because it runs inside the super(...) argument list, before this object exists, so it
     * cannot touch instance state.
     */
    private static String message(List<DynamicBean.DynamicPersonalBean.DynamicPersonalPushBean> pushUsers) {
        List<String> names = new ArrayList<>();
        if (pushUsers != null) {
            for (DynamicBean.DynamicPersonalBean.DynamicPersonalPushBean user : pushUsers) {
                names.add(user.getName());
            }
        }
        // Emptiness is tested on the collected names, so a null list and an empty list both fall
        // back to the generic prompt.
        if (names.isEmpty()) {
            return "确定删除这条动态吗？";
        }
        return "确定删除关于" + TextUtils.join(",", names) + "的汇报吗？";
    }
}
