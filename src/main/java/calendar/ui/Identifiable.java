/*
 * Anything that exposes a long id; agenda rows are bound from it.
 */
package calendar.ui;

public interface Identifiable {
    long getId();
}
