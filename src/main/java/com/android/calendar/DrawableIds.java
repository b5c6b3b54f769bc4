package com.android.calendar;

/**
 * Holder of int values. It is abstract, so it cannot be instantiated directly. The fields are
 * static but not final, so any code may reassign them, and none can be used as a switch case
 * label.
 */
public abstract class DrawableIds {

    public static int drawableUpperA = 2131231350;

    /**
     * Each field with a 0 suffix holds its own value, different from the unsuffixed field with the
     * same letter. None is an alias of another.
     */
    public static int drawableUpperA0 = 2131231436;

    public static int drawableUpperB = 2131231351;

    public static int drawableUpperB0 = 2131231437;

    public static int drawableUpperC = 2131231353;

    public static int drawableUpperC0 = 2131231438;

    public static int drawableUpperD = 2131231356;

    public static int drawableUpperD0 = 2131231439;

    public static int drawableUpperE = 2131231358;

    public static int drawableUpperE0 = 2131231440;

    public static int drawableUpperF = 2131231360;

    public static int drawableUpperF0 = 2131231443;

    public static int drawableUpperG = 2131231362;

    public static int drawableUpperG0 = 2131231444;

    public static int drawableUpperH = 2131231363;

    public static int drawableUpperH0 = 2131231445;

    public static int drawableUpperI = 2131231375;

    public static int drawableUpperI0 = 2131231446;

    public static int drawableUpperJ = 2131231393;

    public static int drawableUpperJ0 = 2131231447;

    public static int drawableUpperK = 2131231394;

    public static int drawableUpperK0 = 2131231448;

    public static int drawableUpperL = 2131231395;

    public static int drawableUpperL0 = 2131231449;

    public static int drawableUpperM = 2131231396;

    public static int drawableUpperM0 = 2131231450;

    public static int drawableUpperN = 2131231397;

    public static int drawableUpperN0 = 2131231451;

    public static int drawableUpperO = 2131231398;

    public static int drawableUpperO0 = 2131231452;

    public static int drawableUpperP = 2131231399;

    public static int drawableUpperP0 = 2131231501;

    public static int drawableUpperQ = 2131231400;

    public static int drawableUpperQ0 = 2131231513;

    public static int drawableUpperR = 2131231401;

    public static int drawableUpperR0 = 2131231514;

    public static int drawableUpperS = 2131231402;

    public static int drawableUpperS0 = 2131231526;

    public static int drawableUpperT = 2131231403;

    public static int drawableUpperT0 = 2131231565;

    public static int drawableUpperU = 2131231404;

    public static int drawableUpperU0 = 2131231566;

    public static int drawableUpperV = 2131231405;

    public static int drawableUpperV0 = 2131231567;

    public static int drawableUpperW = 2131231406;

    public static int drawableUpperW0 = 2131231568;

    /**
     * X, Y and Z have no 0-suffixed upper-case partner. The lower-case group pairs every letter
     * through Z0.
     */
    public static int drawableUpperX = 2131231407;

    public static int drawableUpperY = 2131231408;

    public static int drawableUpperZ = 2131231409;

    public static int drawableLowerA = 2131231021;

    public static int drawableLowerA0 = 2131231410;

    public static int drawableLowerB = 2131231022;

    public static int drawableLowerB0 = 2131231411;

    public static int drawableLowerC = 2131231027;

    public static int drawableLowerC0 = 2131231412;

    public static int drawableLowerD = 2131231032;

    public static int drawableLowerD0 = 2131231413;

    public static int drawableLowerE = 2131231033;

    public static int drawableLowerE0 = 2131231414;

    public static int drawableLowerF = 2131231035;

    public static int drawableLowerF0 = 2131231415;

    public static int drawableLowerG = 2131231038;

    public static int drawableLowerG0 = 2131231416;

    public static int drawableLowerH = 2131231040;

    public static int drawableLowerH0 = 2131231417;

    public static int drawableLowerI = 2131231056;

    public static int drawableLowerI0 = 2131231418;

    public static int drawableLowerJ = 2131231102;

    public static int drawableLowerJ0 = 2131231419;

    public static int drawableLowerK = 2131231103;

    public static int drawableLowerK0 = 2131231420;

    public static int drawableLowerL = 2131231104;

    public static int drawableLowerL0 = 2131231421;

    public static int drawableLowerM = 2131231105;

    public static int drawableLowerM0 = 2131231422;

    public static int drawableLowerN = 2131231116;

    public static int drawableLowerN0 = 2131231423;

    public static int drawableLowerO = 2131231249;

    public static int drawableLowerO0 = 2131231424;

    public static int drawableLowerP = 2131231258;

    public static int drawableLowerP0 = 2131231425;

    public static int drawableLowerQ = 2131231263;

    public static int drawableLowerQ0 = 2131231426;

    public static int drawableLowerR = 2131231301;

    public static int drawableLowerR0 = 2131231427;

    public static int drawableLowerS = 2131231303;

    public static int drawableLowerS0 = 2131231428;

    public static int drawableLowerT = 2131231311;

    public static int drawableLowerT0 = 2131231429;

    public static int drawableLowerU = 2131231322;

    public static int drawableLowerU0 = 2131231430;

    public static int drawableLowerV = 2131231344;

    public static int drawableLowerV0 = 2131231431;

    public static int drawableLowerW = 2131231345;

    public static int drawableLowerW0 = 2131231432;

    public static int drawableLowerX = 2131231346;

    public static int drawableLowerX0 = 2131231433;

    public static int drawableLowerY = 2131231347;

    public static int drawableLowerY0 = 2131231434;

    public static int drawableLowerZ = 2131231348;

    public static int drawableLowerZ0 = 2131231435;
}
