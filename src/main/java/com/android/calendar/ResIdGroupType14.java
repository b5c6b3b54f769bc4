/*
 * Holds five mutable public static int values, with 2132017158 skipped between them.
 */
package com.android.calendar;

public abstract class ResIdGroupType14 {
    public static int res_7f140003 = 2132017155;
    public static int res_7f140004 = 2132017156;
    public static int res_7f140005 = 2132017157;
    public static int res_7f140007 = 2132017159;
    public static int res_7f140008 = 2132017160;
}
