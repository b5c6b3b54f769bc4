/*
 * Holds one account entry: its name, description and a selection flag, plus a display title with
 * its first character upper-cased and a one-letter initial cut from that title.
 */
package com.android.calendar;

public class AccountItem extends CalendarItem {
    private String title;
    private String name;
    private String description;
    private String initial;
    private boolean enabled;

    public AccountItem(String name, String description, ItemType kind, boolean enabled) {
        super(kind);
        this.title = capitalize(name);
        this.name = name;
        // getInitial reads title, so title must be assigned first. The name "work" gives title
        // "Work" and initial "W"; a null or empty name gives "" for both.
        this.initial = getInitial();
        this.enabled = enabled;
        this.description = description;
    }

    private String capitalize(String s) {
        // Only the first character changes, so "mY cal" becomes "MY cal" and the rest is kept as
        // written.
        return (s == null || s.isEmpty()) ? "" : s.substring(0, 1).toUpperCase() + s.substring(1);
    }


    public String getName() { return name;  }

    public String getDescription() { return description; }

    public String getInitial() {
        return (title == null || title.isEmpty()) ? "" : title.substring(0, 1);
    }

    public boolean isSelected() {
        return enabled;
    }

    public void setSelected(boolean enabled) {
        this.enabled = enabled;
    }
}
