/*
 * Holds nineteen lettered int fields, integerLowerA to integerLowerS, each set to a literal in the
 * source rather than read from R. They are static but not final, so any code can reassign one, and
 * every later read sees the new value.
 */
package com.android.calendar;

public abstract class IntegerIds {

    public static int integerLowerA = 2130903041;

    public static int integerLowerB = 2130903042;

    public static int integerLowerC = 2130903046;

    public static int integerLowerD = 2130903048;

    public static int integerLowerE = 2130903050;

    public static int integerLowerF = 2130903051;

    public static int integerLowerG = 2130903052;

    public static int integerLowerH = 2130903064;

    public static int integerLowerI = 2130903067;

    public static int integerLowerJ = 2130903069;

    public static int integerLowerK = 2130903070;

    public static int integerLowerL = 2130903073;

    public static int integerLowerM = 2130903074;

    public static int integerLowerN = 2130903075;

    public static int integerLowerO = 2130903076;

    public static int integerLowerP = 2130903077;

    public static int integerLowerQ = 2130903078;

    public static int integerLowerR = 2130903079;

    public static int integerLowerS = 2130903080;
}
