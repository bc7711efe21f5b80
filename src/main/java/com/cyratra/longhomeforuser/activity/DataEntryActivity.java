package com.cyratra.longhomeforuser.activity;

/**
 * 数据录入
 */
public class DataEntryActivity extends BaseActivity {
}
