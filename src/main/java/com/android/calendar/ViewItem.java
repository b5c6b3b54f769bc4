package com.android.calendar;

public class ViewItem extends CalendarItem {
    private ViewType viewType;
    private int titleRes;

    enum ViewType {
        SCHEDULE,
        DAY,
        WEEK,
        MONTH,
        YEAR,
        SEARCH,
        ADD,
        ACCOUNT
    }

    /**
     * The title is a string resource id, kept as passed. The view type goes through setViewType,
     * which can also change it later.
     */
    public ViewItem(int titleRes, ViewType viewType, ItemType kind) {
        super(kind);
        this.titleRes = titleRes;
        setViewType(viewType);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
