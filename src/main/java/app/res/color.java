/*
 * Groups named int values as mutable public static fields, read through the class by name.
 */
package app.res;

public abstract class color {
    public static int color_00f6 = 2131099894;
    public static int color_014a = 2131099978;
    public static int color_0183 = 2131100035;
    public static int color_0196 = 2131100054;
    public static int color_0197 = 2131100055;
    public static int color_019a = 2131100058;
}
