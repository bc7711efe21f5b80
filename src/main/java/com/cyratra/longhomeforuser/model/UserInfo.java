/*
 * Wraps a private SharedPreferences file, storing string and int values by key.
 */
package com.cyratra.longhomeforuser.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 SharedPreferences 中的用户信息 (user_id, user_name, password, role_code, ins_id ...)
 */
public class UserInfo {

    private static final String FILE_NAME = "user_info";

    private SharedPreferences sp;

    public UserInfo(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setUserInfo(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public void setUserInfo(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    //没有保存时返回 ""
    public String getStringInfo(String key) {
        // A key that was saved as an int makes this call throw ClassCastException, and getIntInfo
        // does the same for a key saved as a string.
        return sp.getString(key, "");
    }

    //没有保存时返回 0
    public int getIntInfo(String key) {
        return sp.getInt(key, 0);
    }
}
