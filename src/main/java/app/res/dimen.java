/*
 * Groups named int values as public static fields of an abstract class. Because none is final, the
 * compiler does not copy the numbers into calling code. Each use reads the field at runtime and
 * sees any reassignment made elsewhere.
 */
package app.res;

/**
 * Abstract with no instance members, so it serves only as a holder of static fields and cannot
 * itself be instantiated.
 */
public abstract class dimen {
    public static int dimen_017d = 2131165565;
    public static int dimen_019e = 2131165598;
    public static int dimen_019f = 2131165599;
    public static int dimen_01a1 = 2131165601;
    public static int dimen_01a5 = 2131165605;
    public static int dimen_01a6 = 2131165606;
    public static int dimen_01a7 = 2131165607;
    public static int dimen_01b3 = 2131165619;
    public static int dimen_01b4 = 2131165620;
    public static int dimen_01b5 = 2131165621;
    public static int dimen_01b6 = 2131165622;
    public static int dimen_01b7 = 2131165623;
    public static int dimen_01cd = 2131165645;
    public static int dimen_01ce = 2131165646;
    public static int dimen_01d0 = 2131165648;
    public static int dimen_01ef = 2131165679;
    public static int dimen_0206 = 2131165702;
    public static int dimen_0212 = 2131165714;
    public static int dimen_021a = 2131165722;
    public static int dimen_021b = 2131165723;
    public static int dimen_021c = 2131165724;
    public static int dimen_021d = 2131165725;
    /**
     * Values drop below those above from here on; declaration order has no effect, since each
     * field is reached by its name.
     */
    public static int dimen_00bf = 2131165375;
    public static int dimen_00ce = 2131165390;
    public static int dimen_00d8 = 2131165400;
    public static int dimen_00dd = 2131165405;
    public static int dimen_00e6 = 2131165414;
    public static int dimen_00e7 = 2131165415;
    public static int dimen_00ea = 2131165418;
    public static int dimen_00ec = 2131165420;
    public static int dimen_00ed = 2131165421;
    public static int dimen_0149 = 2131165513;
    public static int dimen_014a = 2131165514;
    public static int dimen_014b = 2131165515;
    public static int dimen_0157 = 2131165527;
    public static int dimen_0158 = 2131165528;
    public static int dimen_0159 = 2131165529;
    public static int dimen_015a = 2131165530;
    public static int dimen_015b = 2131165531;
    public static int dimen_015c = 2131165532;
    public static int dimen_015d = 2131165533;
    public static int dimen_015e = 2131165534;
    public static int dimen_015f = 2131165535;
    public static int dimen_0160 = 2131165536;
    public static int dimen_0176 = 2131165558;
    public static int dimen_0177 = 2131165559;
    public static int dimen_0178 = 2131165560;
    public static int dimen_0179 = 2131165561;
}
