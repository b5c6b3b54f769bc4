package calendar.search;

import java.util.ArrayList;

import model.AgendaEventItem;

import calendar.ui.Identifiable;

/**
 * Holds one day's events. The day number also serves as its id.
 */
public class DayItem implements Identifiable
{
    public int day;
    public ArrayList<AgendaEventItem> items;
    
    @Override
    public long getId() {
        return this.day;
    }
}
