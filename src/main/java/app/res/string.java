/*
 * Groups named int values as public static fields of an abstract class. Because they are not
 * final, readers get the field's value at runtime rather than an inlined constant.
 */
package app.res;

/**
 * Abstract and without instance members, so it only holds these fields.
 */
public abstract class string {
    public static int string_00c7 = 2131820743;
    public static int string_00d4 = 2131820756;
    public static int string_00d5 = 2131820757;
    public static int string_00d6 = 2131820758;
    public static int string_00e7 = 2131820775;
    public static int string_0135 = 2131820853;
    public static int string_0145 = 2131820869;
    public static int string_016a = 2131820906;
    public static int string_01ac = 2131820972;
    public static int string_01ad = 2131820973;
    public static int string_01ae = 2131820974;
    public static int string_01af = 2131820975;
    public static int string_01b2 = 2131820978;
    public static int string_01b8 = 2131820984;
    public static int string_01bd = 2131820989;
    public static int string_01cb = 2131821003;
    public static int string_01cc = 2131821004;
    public static int string_01cd = 2131821005;
    public static int string_01ce = 2131821006;
    public static int string_01e6 = 2131821030;
}
