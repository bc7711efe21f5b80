/*
 * Declares an activity that adds nothing to BaseActivity's behaviour.
 */
package com.cyratra.longhomeforuser.activity;

public class SelfAbibltyActivity extends BaseActivity{}
