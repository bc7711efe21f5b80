/*
 * Declares an activity with no members, so all its behaviour comes from BaseActivity.
 */
package com.cyratra.longhomeforuser.activity;

public class StationActActivity extends BaseActivity {
}
