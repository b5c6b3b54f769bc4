/*
 * Holds public static int fields for other code to read: lettered ones set to literals in the
 * source, then named ones copied from R.color when the class is initialized. None is final, so any
 * code can reassign one, and later reads see the new value.
 */
package com.android.calendar;

public abstract class ColorIds {

    /**
     * colorUpperA to colorUpperV are twenty-two fields whose values are literals written here, not
     * read from R.
     */
    public static int colorUpperA = 2131099863;

    public static int colorUpperB = 2131099921;

    public static int colorUpperC = 2131099930;

    public static int colorUpperD = 2131099985;

    public static int colorUpperE = 2131099988;

    public static int colorUpperF = 2131099992;

    public static int colorUpperG = 2131099994;

    public static int colorUpperH = 2131100000;

    public static int colorUpperI = 2131100002;

    public static int colorUpperJ = 2131100003;

    public static int colorUpperK = 2131100061;

    public static int colorUpperL = 2131100068;

    public static int colorUpperM = 2131100069;

    public static int colorUpperN = 2131100074;

    public static int colorUpperO = 2131100125;

    public static int colorUpperP = 2131100126;

    public static int colorUpperQ = 2131100190;

    public static int colorUpperR = 2131100191;

    public static int colorUpperS = 2131100192;

    public static int colorUpperT = 2131100193;

    public static int colorUpperU = 2131100196;

    public static int colorUpperV = 2131100198;

    /**
     * colorLowerA to colorLowerZ are twenty-six more literal-valued fields, one per letter.
     */
    public static int colorLowerA = 2131099680;

    public static int colorLowerB = 2131099682;

    public static int colorLowerC = 2131099692;

    public static int colorLowerD = 2131099693;

    public static int colorLowerE = 2131099694;

    public static int colorLowerF = 2131099768;

    public static int colorLowerG = 2131099783;

    public static int colorLowerH = 2131099785;

    public static int colorLowerI = 2131099787;

    public static int colorLowerJ = 2131099788;

    public static int colorLowerK = 2131099790;

    public static int colorLowerL = 2131099791;

    public static int colorLowerM = 2131099792;

    public static int colorLowerN = 2131099794;

    public static int colorLowerO = 2131099795;

    public static int colorLowerP = 2131099796;

    public static int colorLowerQ = 2131099798;

    public static int colorLowerR = 2131099799;

    public static int colorLowerS = 2131099803;

    public static int colorLowerT = 2131099812;

    public static int colorLowerU = 2131099813;

    public static int colorLowerV = 2131099815;

    public static int colorLowerW = 2131099829;

    public static int colorLowerX = 2131099832;

    public static int colorLowerY = 2131099836;

    public static int colorLowerZ = 2131099853;

    /**
     * Each field below holds its own copy of an R.color int, so reassigning it leaves R.color and
     * the other fields as they were.
     */
    public static int default_text = R.color.default_text;

    public static int selected_text = R.color.selected_text;

    public static int accent = R.color.accent;

    public static int day_text = R.color.day_text;

    public static int weekday_label = R.color.weekday_label;

    public static int weekend_text = R.color.weekend_text;

    /**
     * actionBarBackground, today_text and eventDot all copy R.color.accent, the same id as accent.
     * All four give one color until one of them is reassigned.
     */
    public static int actionBarBackground = R.color.accent;

    public static int today_text = R.color.accent;

    public static int eventDot = R.color.accent;

    /**
     * The field name differs from its resource, which is R.color.divider.
     */
    public static int monthCellOutline = R.color.divider;

    /**
     * sunday_text copies R.color.weekend_text, so it equals weekend_text. weekday_text and
     * weekday_label each have a resource of their own.
     */
    public static int sunday_text = R.color.weekend_text;

    public static int weekday_text = R.color.weekday_text;
}
