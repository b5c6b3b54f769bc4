/*
 * Groups named int values as public static fields of an abstract class, read through the class by
 * field name. Because the fields are not final, they are not compile-time constants. The compiler
 * does not inline them, so each read fetches the field's current value, which any code can
 * reassign.
 */
package app.res;

public abstract class attr {
    public static int attr_0323 = 2130969379;
    public static int attr_0324 = 2130969380;
    public static int attr_0326 = 2130969382;
    public static int attr_0327 = 2130969383;
    public static int attr_035a = 2130969434;
    public static int attr_036e = 2130969454;
    public static int attr_037d = 2130969469;
    public static int attr_0380 = 2130969472;
    public static int attr_03a1 = 2130969505;
    /**
     * Values drop below those above from here on; order has no effect, since each field is reached
     * by name.
     */
    public static int attr_0039 = 2130968633;
    public static int attr_003f = 2130968639;
    public static int attr_0052 = 2130968658;
    public static int attr_0068 = 2130968680;
    public static int attr_0094 = 2130968724;
    public static int attr_00a1 = 2130968737;
    public static int attr_00b0 = 2130968752;
    public static int attr_00c6 = 2130968774;
    public static int attr_00cb = 2130968779;
    public static int attr_00cc = 2130968780;
    public static int attr_00d4 = 2130968788;
    public static int attr_00d5 = 2130968789;
    public static int attr_00d8 = 2130968792;
    public static int attr_00db = 2130968795;
    public static int attr_0146 = 2130968902;
    public static int attr_0148 = 2130968904;
    public static int attr_0149 = 2130968905;
    public static int attr_01ca = 2130969034;
    public static int attr_0256 = 2130969174;
    public static int attr_0257 = 2130969175;
    public static int attr_0263 = 2130969187;
    public static int attr_0268 = 2130969192;
    public static int attr_0269 = 2130969193;
    public static int attr_0292 = 2130969234;
    public static int attr_0296 = 2130969238;
    public static int attr_02d7 = 2130969303;
}
