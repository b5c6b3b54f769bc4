/*
 * Holds integer resource ids for the almanac's branch names, date and star labels and compass
 * directions.
 */
package app.calendar;

public abstract class StringIds {
    /**
     * String ids of the almanac, pinned to these values in res/values/public.xml.
     */
    public static int branchTy = 2131820759;
    public static int branchSuu = 2131820760;
    public static int branchDan = 2131820761;
    public static int branchMao = 2131820762;
    public static int branchThin = 2131820763;
    public static int branchTi = 2131820764;
    public static int branchNgo = 2131820765;
    public static int branchMui = 2131820766;
    public static int branchThan = 2131820767;
    public static int branchDau = 2131820768;
    public static int branchTuat = 2131820769;
    public static int branchHoi = 2131820770;
    /**
     * The six label ids, for day, month, year, hour and the two star groups, run consecutively
     * from 2131820923.
     */
    public static int dayLabel = 2131820923;
    public static int monthLabel = 2131820924;
    public static int yearLabel = 2131820925;
    public static int hourLabel = 2131820926;
    public static int primaryStarsLabel = 2131820927;
    public static int secondaryStarsLabel = 2131820928;
    /**
     * The four direction ids follow the labels consecutively, from 2131820929 to 2131820932.
     */
    public static int directionEast = 2131820929;
    public static int directionWest = 2131820930;
    public static int directionSouth = 2131820931;
    public static int directionNorth = 2131820932;
}
