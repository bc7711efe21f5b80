/*
 * Empty BaseActivity subclass that adds no behaviour of its own.
 */
package com.cyratra.longhomeforuser.activity;

public class StaffDataActivity extends BaseActivity {

}
