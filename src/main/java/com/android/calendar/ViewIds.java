package com.android.calendar;

/**
 * View ids, as aapt gives them in R.
 */
public abstract class ViewIds {
    public static int nextButton = R.id.nextButton;
    public static int previousButton = R.id.previousButton;
    public static int tabIndicator = R.id.tabIndicator;
    public static int tabLayout = R.id.tabLayout;
    public static int tabTitle = R.id.tabTitle;
    public static int viewPager = R.id.viewPager;
    public static int year_pager = R.id.year_pager;
    public static int year_view = R.id.year_view;
}
