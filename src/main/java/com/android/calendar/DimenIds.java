/*
 * Holds public static int fields: lettered ones set to literals in the source, then named ones
 * copied from R.dimen when the class is initialized. None is final, so any code can reassign a
 * field. Each field holds its own copy of the int, so a reassignment leaves R.dimen and the other
 * fields as they were.
 */
package com.android.calendar;

public abstract class DimenIds {

    /**
     * dimenUpperA to dimenUpperK are eleven fields with literal values, not read from R.
     */
    public static int dimenUpperA = 2131165781;

    public static int dimenUpperB = 2131165783;

    public static int dimenUpperC = 2131165784;

    public static int dimenUpperD = 2131165786;

    public static int dimenUpperE = 2131165803;

    public static int dimenUpperF = 2131165804;

    public static int dimenUpperG = 2131165845;

    public static int dimenUpperH = 2131165846;

    public static int dimenUpperI = 2131165850;

    public static int dimenUpperJ = 2131165869;

    public static int dimenUpperK = 2131165989;

    /**
     * dimenLowerA to dimenLowerZ are twenty-six more literal-valued fields, one per letter.
     */
    public static int dimenLowerA = 2131165278;

    public static int dimenLowerB = 2131165282;

    public static int dimenLowerC = 2131165327;

    public static int dimenLowerD = 2131165350;

    public static int dimenLowerE = 2131165359;

    public static int dimenLowerF = 2131165360;

    public static int dimenLowerG = 2131165362;

    public static int dimenLowerH = 2131165367;

    public static int dimenLowerI = 2131165368;

    public static int dimenLowerJ = 2131165369;

    public static int dimenLowerK = 2131165372;

    public static int dimenLowerL = 2131165477;

    public static int dimenLowerM = 2131165478;

    public static int dimenLowerN = 2131165479;

    public static int dimenLowerO = 2131165497;

    public static int dimenLowerP = 2131165498;

    public static int dimenLowerQ = 2131165499;

    public static int dimenLowerR = 2131165504;

    public static int dimenLowerS = 2131165505;

    public static int dimenLowerT = 2131165541;

    public static int dimenLowerU = 2131165546;

    public static int dimenLowerV = 2131165547;

    public static int dimenLowerW = 2131165753;

    public static int dimenLowerX = 2131165769;

    public static int dimenLowerY = 2131165771;

    public static int dimenLowerZ = 2131165774;

    /**
     * Each field below copies the R.dimen constant with exactly its own name, so a name found here
     * can be searched for as is among the resources.
     */
    public static int horizontalMargin = R.dimen.horizontalMargin;

    public static int tabSpacing = R.dimen.tabSpacing;

    public static int cellHeightInset = R.dimen.cellHeightInset;

    public static int monthViewInsetTop = R.dimen.monthViewInsetTop;

    public static int monthViewInsetMiddle = R.dimen.monthViewInsetMiddle;

    public static int monthViewPadding = R.dimen.monthViewPadding;

    public static int year_view_margin = R.dimen.year_view_margin;

    public static int cornerRadius = R.dimen.cornerRadius;

    public static int agenda_top_margin = R.dimen.agenda_top_margin;

    /**
     * agenda_top_margin_advance copies a resource of its own, not derived from agenda_top_margin,
     * so the two can differ.
     */
    public static int agenda_top_margin_advance = R.dimen.agenda_top_margin_advance;

    public static int eventDotSize = R.dimen.eventDotSize;

    public static int weekday_bar_height = R.dimen.weekday_bar_height;

    /**
     * The end and start paddings come from separate resources, so the bar's two sides can differ.
     */
    public static int weekday_bar_padding_end = R.dimen.weekday_bar_padding_end;

    public static int weekday_bar_padding_start = R.dimen.weekday_bar_padding_start;
}
