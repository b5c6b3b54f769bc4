package app.calendar;

public abstract class StringIds {
    /**
     * Each name spells its value in hex, as 2131820759 is 0x7F1100D7. Changing a value means
     * renaming the field to match.
     */
    public static int id7f1100d7 = 2131820759;
    public static int id7f1100d8 = 2131820760;
    public static int id7f1100d9 = 2131820761;
    public static int id7f1100da = 2131820762;
    public static int id7f1100db = 2131820763;
    public static int id7f1100dc = 2131820764;
    public static int id7f1100dd = 2131820765;
    public static int id7f1100de = 2131820766;
    public static int id7f1100df = 2131820767;
    public static int id7f1100e0 = 2131820768;
    public static int id7f1100e1 = 2131820769;
    public static int id7f1100e2 = 2131820770;
    public static int id7f11017b = 2131820923;
    public static int id7f11017c = 2131820924;
    public static int id7f11017d = 2131820925;
    public static int id7f11017e = 2131820926;
    public static int id7f11017f = 2131820927;
    public static int id7f110180 = 2131820928;
    public static int id7f110181 = 2131820929;
    public static int id7f110182 = 2131820930;
    public static int id7f110183 = 2131820931;
    public static int id7f110184 = 2131820932;
}
