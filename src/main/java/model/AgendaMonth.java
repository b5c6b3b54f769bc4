package model;

import java.util.ArrayList;

/**
 * A month of an agenda year: its seven-day blocks, and whether any event falls in it.
 */
public class AgendaMonth {
    public int month;
    public int startDay;
    public int dayCount;
    public boolean hasEvents;
    public ArrayList weeks;
}
