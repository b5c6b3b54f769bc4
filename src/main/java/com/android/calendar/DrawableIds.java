/*
 * Holds public static int fields: lettered ones set to literals in the source, then day and night
 * weather sets and a few named fields copied from R.drawable when the class is initialized. None
 * is final, so any code can reassign one, and later reads see the new value. Each field holds its
 * own copy of the int, so a reassignment leaves R.drawable and the other fields as they were.
 */
package com.android.calendar;

public abstract class DrawableIds {

    /**
     * Each upper-case letter from A to W has two fields, the bare one and one ending in 0. Each
     * holds its own literal, and neither value of a pair is derived from the other.
     */
    public static int drawableUpperA = 2131231350;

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

    public static int drawableUpperX = 2131231407;

    /**
     * X, Y and Z have no 0 partner, unlike A to W above and every lower-case letter below.
     */
    public static int drawableUpperY = 2131231408;

    public static int drawableUpperZ = 2131231409;

    /**
     * Every lower-case letter from a to z has a bare field and a 0 field, fifty-two fields in all.
     */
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

    /**
     * Each day field copies R.drawable.weather_day_N, with the Java name in camelCase and the
     * number kept: weatherDay11 holds R.drawable.weather_day_11. The set has twenty-nine members.
     */
    public static int weatherDay1 = R.drawable.weather_day_1;
    public static int weatherDay2 = R.drawable.weather_day_2;
    public static int weatherDay3 = R.drawable.weather_day_3;
    public static int weatherDay4 = R.drawable.weather_day_4;
    public static int weatherDay5 = R.drawable.weather_day_5;
    public static int weatherDay6 = R.drawable.weather_day_6;
    public static int weatherDay7 = R.drawable.weather_day_7;
    public static int weatherDay8 = R.drawable.weather_day_8;
    /**
     * The numbers jump from 8 to 11, so there is no field for 9 or 10, here or in the night set.
     */
    public static int weatherDay11 = R.drawable.weather_day_11;
    public static int weatherDay12 = R.drawable.weather_day_12;
    /**
     * 13 is skipped as well, as are 20, 23, 27, 28, 31, 36 and every number above 38. No field
     * exists for them in either set.
     */
    public static int weatherDay14 = R.drawable.weather_day_14;
    public static int weatherDay15 = R.drawable.weather_day_15;
    public static int weatherDay16 = R.drawable.weather_day_16;
    public static int weatherDay17 = R.drawable.weather_day_17;
    public static int weatherDay18 = R.drawable.weather_day_18;
    public static int weatherDay19 = R.drawable.weather_day_19;
    public static int weatherDay21 = R.drawable.weather_day_21;
    public static int weatherDay22 = R.drawable.weather_day_22;
    public static int weatherDay24 = R.drawable.weather_day_24;
    public static int weatherDay25 = R.drawable.weather_day_25;
    public static int weatherDay26 = R.drawable.weather_day_26;
    public static int weatherDay29 = R.drawable.weather_day_29;
    public static int weatherDay30 = R.drawable.weather_day_30;
    public static int weatherDay32 = R.drawable.weather_day_32;
    public static int weatherDay33 = R.drawable.weather_day_33;
    public static int weatherDay34 = R.drawable.weather_day_34;
    public static int weatherDay35 = R.drawable.weather_day_35;
    public static int weatherDay37 = R.drawable.weather_day_37;
    public static int weatherDay38 = R.drawable.weather_day_38;
    /**
     * The night set copies R.drawable.weather_night_N for exactly the same twenty-nine numbers as
     * the day set. Every day field therefore has a night field with the same number.
     */
    public static int weatherNight1 = R.drawable.weather_night_1;
    public static int weatherNight2 = R.drawable.weather_night_2;
    public static int weatherNight3 = R.drawable.weather_night_3;
    public static int weatherNight4 = R.drawable.weather_night_4;
    public static int weatherNight5 = R.drawable.weather_night_5;
    public static int weatherNight6 = R.drawable.weather_night_6;
    public static int weatherNight7 = R.drawable.weather_night_7;
    public static int weatherNight8 = R.drawable.weather_night_8;
    public static int weatherNight11 = R.drawable.weather_night_11;
    public static int weatherNight12 = R.drawable.weather_night_12;
    public static int weatherNight14 = R.drawable.weather_night_14;
    public static int weatherNight15 = R.drawable.weather_night_15;
    public static int weatherNight16 = R.drawable.weather_night_16;
    public static int weatherNight17 = R.drawable.weather_night_17;
    public static int weatherNight18 = R.drawable.weather_night_18;
    public static int weatherNight19 = R.drawable.weather_night_19;
    public static int weatherNight21 = R.drawable.weather_night_21;
    public static int weatherNight22 = R.drawable.weather_night_22;
    public static int weatherNight24 = R.drawable.weather_night_24;
    public static int weatherNight25 = R.drawable.weather_night_25;
    public static int weatherNight26 = R.drawable.weather_night_26;
    public static int weatherNight29 = R.drawable.weather_night_29;
    public static int weatherNight30 = R.drawable.weather_night_30;
    public static int weatherNight32 = R.drawable.weather_night_32;
    public static int weatherNight33 = R.drawable.weather_night_33;
    public static int weatherNight34 = R.drawable.weather_night_34;
    public static int weatherNight35 = R.drawable.weather_night_35;
    public static int weatherNight37 = R.drawable.weather_night_37;
    public static int weatherNight38 = R.drawable.weather_night_38;

    /**
     * weekday_bar_background keeps the resource's snake_case name, while the fields below switch
     * to camelCase: bgBottom copies R.drawable.bg_bottom.
     */
    public static int weekday_bar_background = R.drawable.weekday_bar_background;

    public static int bgBottom = R.drawable.bg_bottom;

    public static int bgMiddle = R.drawable.bg_middle;

    public static int bgSingle = R.drawable.bg_single;

    public static int bgTop = R.drawable.bg_top;

    /**
     * The field name adds Icon to the resource name; it copies R.drawable.toolbar_home.
     */
    public static int toolbarHomeIcon = R.drawable.toolbar_home;
}
