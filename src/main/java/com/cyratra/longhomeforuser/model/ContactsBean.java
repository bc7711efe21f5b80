/*
 * Reuses every member of StationDetailBean.UserContackBean unchanged under its own type name.
 */
package com.cyratra.longhomeforuser.model;

public class ContactsBean extends StationDetailBean.UserContackBean {
}
