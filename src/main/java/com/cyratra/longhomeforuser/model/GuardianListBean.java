/*
 * Declares no members; every field and method comes from StationDetailBean.UserContackBean.
 */
package com.cyratra.longhomeforuser.model;

public class GuardianListBean extends StationDetailBean.UserContackBean {
}
