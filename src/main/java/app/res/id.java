/*
 * Groups named int values as public static fields of an abstract class. The fields are not final,
 * so they are not compile-time constants. Callers read the current field value at runtime, and any
 * code with access can change it.
 */
package app.res;

/**
 * Has no instance members and cannot be instantiated itself, so it acts only as a namespace for
 * these fields.
 */
public abstract class id {
    public static int id_0375 = 2131297141;
    public static int id_0379 = 2131297145;
    public static int id_03e1 = 2131297249;
    public static int id_040a = 2131297290;
    public static int id_0417 = 2131297303;
    public static int id_0418 = 2131297304;
    public static int id_0462 = 2131297378;
    public static int id_0479 = 2131297401;
    public static int id_047a = 2131297402;
    public static int id_047b = 2131297403;
    public static int id_047c = 2131297404;
    public static int id_047d = 2131297405;
    public static int id_047e = 2131297406;
    public static int id_04ca = 2131297482;
    /**
     * Values drop below those above from here on; order has no effect, as each field is read by
     * name.
     */
    public static int id_01d7 = 2131296727;
    public static int id_01e9 = 2131296745;
    public static int id_01fa = 2131296762;
    public static int id_0245 = 2131296837;
    public static int id_0246 = 2131296838;
    public static int id_033b = 2131297083;
    public static int id_033c = 2131297084;
    public static int id_033d = 2131297085;
    public static int id_0340 = 2131297088;
    public static int id_0342 = 2131297090;
    public static int id_0343 = 2131297091;
    public static int id_0345 = 2131297093;
    public static int id_034d = 2131297101;
    public static int id_035b = 2131297115;
    public static int id_035d = 2131297117;
    public static int id_035e = 2131297118;
    public static int id_035f = 2131297119;
    public static int id_0362 = 2131297122;
    public static int id_0364 = 2131297124;
    public static int id_0365 = 2131297125;
    public static int id_0366 = 2131297126;
    public static int id_0367 = 2131297127;
    public static int id_0368 = 2131297128;
    public static int id_0369 = 2131297129;
    public static int id_036c = 2131297132;
    public static int id_0373 = 2131297139;
}
