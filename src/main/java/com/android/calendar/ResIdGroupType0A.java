/*
 * Holds five mutable public static int values, none final, read through the class.
 */
package com.android.calendar;

public abstract class ResIdGroupType0A {
    public static int res_7f0a0009 = 2131361801;
    public static int res_7f0a000c = 2131361804;
    public static int res_7f0a001b = 2131361819;
    public static int res_7f0a001c = 2131361820;
    public static int res_7f0a001d = 2131361821;
}
