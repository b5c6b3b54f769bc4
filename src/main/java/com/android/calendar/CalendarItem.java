package com.android.calendar;

/**
 * A row of the drawer: one of the views, or a calendar account.
 */
public abstract class CalendarItem {
    public enum ItemType {
        ACCOUNT,
        MENU
    }

    private final ItemType type;

    public CalendarItem(ItemType type) {
        this.type = type;
    }

    public ItemType getType() {
        return type;
    }
}
