/*
 * Groups named int values as public static fields; being non-final, they are read at runtime
 * rather than inlined into callers.
 */
package app.res;

public abstract class drawable {
    public static int drawable_0173 = 2131231091;
    public static int drawable_02eb = 2131231467;
    public static int drawable_02ed = 2131231469;
    public static int drawable_02f7 = 2131231479;
    public static int drawable_02f8 = 2131231480;
    public static int drawable_02fa = 2131231482;
    public static int drawable_0300 = 2131231488;
}
