/*
 * Empty activity that adds nothing to what BaseActivity provides.
 */
package com.cyratra.longhomeforuser.activity;

public class StudentFormActivity extends BaseActivity {
}
