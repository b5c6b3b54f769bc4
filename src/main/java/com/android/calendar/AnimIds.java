package com.android.calendar;

public abstract class AnimIds {

    /**
     * Not final, so it can be reassigned and is not a compile-time constant.
     */
    public static int animLowerA = 2131034119;

    /** True in the night configuration. */
    public static int nightMode = R.bool.nightMode;

    /** The month grid's flag: its negation picks the day set of weather icons. */
    public static int monthGridFlag = R.bool.nightMode;
}
