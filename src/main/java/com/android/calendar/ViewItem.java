package com.android.calendar;

public class ViewItem extends CalendarItem {
    private ViewType viewType;
    private int index;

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
     * The index is kept as passed, with no range check. The view type goes through setViewType,
     * which can also change it later.
     */
    public ViewItem(int index, ViewType viewType, ItemType kind) {
        super(kind);
        this.index = index;
        setViewType(viewType);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public int getIndex() {
        return index;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
