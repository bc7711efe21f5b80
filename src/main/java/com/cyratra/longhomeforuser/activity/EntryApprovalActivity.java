/*
 * Declares an empty class with no fields or methods.
 */
package com.cyratra.longhomeforuser.activity;

public class EntryApprovalActivity {
}
