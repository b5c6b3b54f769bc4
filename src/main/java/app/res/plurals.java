/*
 * Holds one named int value as a mutable public static field.
 */
package app.res;

public abstract class plurals {
    public static int plurals_000a = 2131689482;
}
