/*
 * Minimal Identifiable wrapping an int id, widened to long by getId.
 */
package calendar.ui;

public class IdentifiableItem implements Identifiable {
    private int id;

    public IdentifiableItem(int id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return this.id;
    }
}
