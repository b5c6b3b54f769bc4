package calendar.search;

import java.util.ArrayList;

import model.AgendaEventItem;

import calendar.ui.Identifiable;

/**
 * Holds one year's events. The year also serves as its id.
 */
public class DayItem implements Identifiable
{
    public int year;
    public ArrayList<AgendaEventItem> items;
    
    @Override
    public long getId() {
        return this.year;
    }
}
