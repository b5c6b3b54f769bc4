/*
 * Groups named int values as public static fields of an abstract class. Being non-final, each
 * field is read at runtime and can be reassigned by any code.
 */
package app.res;

public abstract class style {
    public static int style_018c = 2131886476;
    public static int style_01c3 = 2131886531;
    public static int style_01cd = 2131886541;
    public static int style_01da = 2131886554;
    public static int style_028b = 2131886731;
    public static int style_02cc = 2131886796;
    public static int style_02ce = 2131886798;
    public static int style_02cf = 2131886799;
    public static int style_02d1 = 2131886801;
    public static int style_02d2 = 2131886802;
    public static int style_02d4 = 2131886804;
    public static int style_02d5 = 2131886805;
    public static int style_02d6 = 2131886806;
    public static int style_02e2 = 2131886818;
    public static int style_02e3 = 2131886819;
    public static int style_02eb = 2131886827;
    /**
     * style_02fd precedes style_02f9 here; declaration order has no effect, since each field is
     * read by name.
     */
    public static int style_02fd = 2131886845;
    public static int style_02f9 = 2131886841;
    public static int style_0303 = 2131886851;
    public static int style_0304 = 2131886852;
    public static int style_0307 = 2131886855;
    public static int style_030b = 2131886859;
    public static int style_030c = 2131886860;
    public static int style_033f = 2131886911;
    public static int style_0344 = 2131886916;
}
