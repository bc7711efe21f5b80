/*
 * Declares a class with no fields or methods, so an instance carries only its type.
 */
package com.cyratra.longhomeforuser.model;

public class TotalAmountEvent {
}
