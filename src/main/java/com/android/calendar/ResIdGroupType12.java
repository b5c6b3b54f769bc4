/*
 * Holds two mutable public static int values, 2131886356 and 2131886357.
 */
package com.android.calendar;

public abstract class ResIdGroupType12 {
    public static int res_7f120114 = 2131886356;
    public static int res_7f120115 = 2131886357;
}
