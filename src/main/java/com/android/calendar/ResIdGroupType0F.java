/*
 * Holds a single mutable public static int value, 2131558400.
 */
package com.android.calendar;

public abstract class ResIdGroupType0F {
    /**
     * Holds sixteen mutable public static int values rising from 2131689472 to 2131689489, in
     * steps of one except for two gaps.
     */
    public static int res_7f0f0000 = 2131689472;
    public static int res_7f0f0001 = 2131689473;
    public static int res_7f0f0002 = 2131689474;
    public static int res_7f0f0003 = 2131689475;
    public static int res_7f0f0004 = 2131689476;
    public static int res_7f0f0005 = 2131689477;
    public static int res_7f0f0006 = 2131689478;
    public static int res_7f0f0007 = 2131689479;
    public static int res_7f0f0008 = 2131689480;
    public static int res_7f0f0009 = 2131689481;
    /**
     * 2131689482 has no field, so values go from 2131689481 to 2131689483.
     */
    public static int res_7f0f000b = 2131689483;
    public static int res_7f0f000c = 2131689484;
    public static int res_7f0f000d = 2131689485;
    public static int res_7f0f000e = 2131689486;
    public static int res_7f0f000f = 2131689487;
    /**
     * 2131689488 is likewise skipped before this last field.
     */
    public static int res_7f0f0011 = 2131689489;
}
