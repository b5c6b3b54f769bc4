/*
 * Groups two named int values as mutable public static fields.
 */
package app.res;

public abstract class integer {
    public static int integer_0002 = 2131361794;
    public static int integer_0016 = 2131361814;
}
