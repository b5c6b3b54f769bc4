/*
 * Groups named int values as public static fields of an abstract class. Since none is final, each
 * read fetches the field's current value rather than a number inlined at compile time.
 */
package app.res;

/**
 * Abstract and without instance members, so it serves only as a holder for the static fields
 * below.
 */
public abstract class layout {
    public static int layout_00cc = 2131493068;
    public static int layout_00cd = 2131493069;
    public static int layout_00cf = 2131493071;
    public static int layout_00d0 = 2131493072;
    public static int layout_00d1 = 2131493073;
    public static int layout_00d2 = 2131493074;
    public static int layout_00d3 = 2131493075;
    public static int layout_00d4 = 2131493076;
    public static int layout_00d5 = 2131493077;
    public static int layout_00d6 = 2131493078;
    public static int layout_0100 = 2131493120;
    public static int layout_0101 = 2131493121;
    public static int layout_0103 = 2131493123;
    public static int layout_0104 = 2131493124;
    public static int layout_0105 = 2131493125;
    public static int layout_0113 = 2131493139;
    public static int layout_0114 = 2131493140;
    public static int layout_0116 = 2131493142;
    public static int layout_0118 = 2131493144;
    public static int layout_011b = 2131493147;
    public static int layout_011c = 2131493148;
    public static int layout_0120 = 2131493152;
    public static int layout_0121 = 2131493153;
}
