/*
 * Direction of a search page: older range, fresh restart, or newer range.
 */
package calendar.search;

public enum SearchType
{
    TYPE_OLD, TYPE_CLEAN, TYPE_NEW;
}
