/*
 * Sends push tag requests through JPushInterface from one lazily created instance. A caller fills
 * a TagAliasBean with an action and, for ACTION_SET, a tag set. It then passes the bean with a
 * sequence number to handleAction. Set requests are forwarded with their tags and clean requests
 * without them; any other action value is only logged.
 */
package com.cyratra.longhomeforuser.jpush;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 处理 tag 的增删（极光推送）
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * 设置（覆盖原有 tag）
     */
    public static final int ACTION_SET = 2;
    /**
     * 清除所有 tag
     */
    public static final int ACTION_CLEAN = 4;

    // Callers bump it before each call, so every request carries a new number.
    public static int sequence = 1;
    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized so that two threads reaching this at once on first use cannot each create an
     * instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * The sequence argument is what reaches JPushInterface; the static sequence field is never
     * read here. A null bean returns without making any call.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context, sequence);
                break;
            default:
                Log.w(TAG, "unsupported action " + tagAliasBean.action);
                break;
        }
    }

    /**
     * action is compared against ACTION_SET and ACTION_CLEAN only. tags is read just for
     * ACTION_SET and is passed on as given, null included.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
    }
}
