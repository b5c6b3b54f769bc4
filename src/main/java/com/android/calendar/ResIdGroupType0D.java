package com.android.calendar;

/**
 * Type 0x0d holds one entry, index 0, so the value equals the base: 0x7f0d0000 = 2131558400.
 */
public abstract class ResIdGroupType0D {
    public static int res_7f0d0000 = 2131558400;
}
