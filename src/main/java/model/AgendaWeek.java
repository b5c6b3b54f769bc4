package model;

import java.util.ArrayList;

import calendar.ui.Identifiable;

/**
 * A block of up to seven days of an agenda month, with its events.
 */
public class AgendaWeek implements Identifiable {
    public int startDay;
    public int dayCount;
    public ArrayList events;

    @Override
    public long getId() {
        return startDay;
    }
}
