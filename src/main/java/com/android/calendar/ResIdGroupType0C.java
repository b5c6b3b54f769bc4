/*
 * Holds a table of public static int fields whose values rise from 2131492892 to 2131493267, in
 * declaration order. The fields are not final, so the compiler does not inline them, and each read
 * loads the current value at run time. Any code can reassign one, and the change is seen by every
 * reader. For the same reason they are not constant expressions and cannot be used as switch case
 * labels. The abstract class declares no instance members and cannot be instantiated directly.
 */
package com.android.calendar;

public abstract class ResIdGroupType0C {
    /**
     * Assignments run once, top to bottom, when the class is first initialized.
     */
    public static int res_7f0c001c = 2131492892;
    public static int res_7f0c001d = 2131492893;
    public static int res_7f0c001e = 2131492894;
    public static int res_7f0c001f = 2131492895;
    /**
     * Values skip from 2131492895 to 2131492900 here, and the four numbers between have no field.
     */
    public static int res_7f0c0024 = 2131492900;
    public static int res_7f0c0025 = 2131492901;
    public static int res_7f0c0026 = 2131492902;
    public static int res_7f0c0027 = 2131492903;
    public static int res_7f0c0028 = 2131492904;
    public static int res_7f0c0029 = 2131492905;
    public static int res_7f0c002a = 2131492906;
    public static int res_7f0c002b = 2131492907;
    /**
     * 2131492908 has no field between this one and the one above.
     */
    public static int res_7f0c002d = 2131492909;
    public static int res_7f0c002e = 2131492910;
    public static int res_7f0c002f = 2131492911;
    public static int res_7f0c0030 = 2131492912;
    /**
     * Values jump by 119, from 2131492912, to start a second, sparser run.
     */
    public static int res_7f0c00a7 = 2131493031;
    public static int res_7f0c00a8 = 2131493032;
    public static int res_7f0c00a9 = 2131493033;
    public static int res_7f0c00aa = 2131493034;
    public static int res_7f0c00ab = 2131493035;
    public static int res_7f0c00ae = 2131493038;
    public static int res_7f0c00af = 2131493039;
    public static int res_7f0c00b0 = 2131493040;
    public static int res_7f0c00b1 = 2131493041;
    public static int res_7f0c00b2 = 2131493042;
    public static int res_7f0c00b7 = 2131493047;
    public static int res_7f0c00ba = 2131493050;
    public static int res_7f0c00bd = 2131493053;
    public static int res_7f0c00be = 2131493054;
    public static int res_7f0c00c5 = 2131493061;
    public static int res_7f0c00c7 = 2131493063;
    public static int res_7f0c00d7 = 2131493079;
    public static int res_7f0c00d8 = 2131493080;
    public static int res_7f0c00dc = 2131493084;
    public static int res_7f0c00de = 2131493086;
    public static int res_7f0c00e2 = 2131493090;
    public static int res_7f0c00e4 = 2131493092;
    public static int res_7f0c00e5 = 2131493093;
    public static int res_7f0c00e7 = 2131493095;
    public static int res_7f0c00e8 = 2131493096;
    public static int res_7f0c00e9 = 2131493097;
    public static int res_7f0c00ea = 2131493098;
    public static int res_7f0c00ef = 2131493103;
    public static int res_7f0c00f0 = 2131493104;
    public static int res_7f0c00f2 = 2131493106;
    public static int res_7f0c00f3 = 2131493107;
    public static int res_7f0c00f5 = 2131493109;
    public static int res_7f0c00f6 = 2131493110;
    public static int res_7f0c00f7 = 2131493111;
    public static int res_7f0c00f9 = 2131493113;
    /**
     * Another jump, of 16 from 2131493113, starts a block of four consecutive values.
     */
    public static int res_7f0c0109 = 2131493129;
    public static int res_7f0c010a = 2131493130;
    public static int res_7f0c010b = 2131493131;
    public static int res_7f0c010c = 2131493132;
    public static int res_7f0c0129 = 2131493161;
    public static int res_7f0c012d = 2131493165;
    public static int res_7f0c012e = 2131493166;
    public static int res_7f0c012f = 2131493167;
    /**
     * Gaps widen here, 25 from 2131493167, then 12 to the next field.
     */
    public static int res_7f0c0148 = 2131493192;
    public static int res_7f0c0154 = 2131493204;
    public static int res_7f0c0155 = 2131493205;
    public static int res_7f0c0156 = 2131493206;
    public static int res_7f0c0157 = 2131493207;
    public static int res_7f0c0158 = 2131493208;
    public static int res_7f0c0159 = 2131493209;
    public static int res_7f0c015b = 2131493211;
    public static int res_7f0c015c = 2131493212;
    public static int res_7f0c015d = 2131493213;
    public static int res_7f0c015e = 2131493214;
    public static int res_7f0c015f = 2131493215;
    public static int res_7f0c0160 = 2131493216;
    public static int res_7f0c0161 = 2131493217;
    public static int res_7f0c0162 = 2131493218;
    public static int res_7f0c0166 = 2131493222;
    public static int res_7f0c0168 = 2131493224;
    /**
     * After a jump of 37 from 2131493224, five consecutive values follow, then 2131493266 is
     * skipped before the last field.
     */
    public static int res_7f0c018d = 2131493261;
    public static int res_7f0c018e = 2131493262;
    public static int res_7f0c018f = 2131493263;
    public static int res_7f0c0190 = 2131493264;
    public static int res_7f0c0191 = 2131493265;
    public static int res_7f0c0193 = 2131493267;
}
