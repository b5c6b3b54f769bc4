/*
 * Tells DiffUtil how two agenda row lists relate. Rows match when their ids are equal, except that
 * marker rows never match each other. A missing list counts as size zero.
 */
package agenda;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;

public class AgendaDiffCallback extends DiffUtil.Callback {

    private List oldItems;
    private List newItems;

    public AgendaDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems != null ? oldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newItems != null ? newItems.size() : 0;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // When both lists are absent, every pair counts as unchanged; when only one is absent, no
        // pair does.
        if (oldItems == null && newItems == null) {
            return true;
        }

        if (oldItems == null || newItems == null) {
            return false;
        }

        Identifiable oldItem = (Identifiable) oldItems.get(oldItemPosition);
        Identifiable newItem = (Identifiable) newItems.get(newItemPosition);

        // Contents count as unchanged only when both rows are null, so each matched non-null pair
        // is reported as changed and bound again.
        return oldItem == null && newItem == null;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItems == null && newItems == null) {
            return true;
        }

        if (oldItems == null || newItems == null) {
            return false;
        }

        Identifiable oldItem = (Identifiable) oldItems.get(oldItemPosition);
        Identifiable newItem = (Identifiable) newItems.get(newItemPosition);

        if (oldItem == null && newItem == null) {
            return true;
        }

        if (oldItem == null || newItem == null) {
            return false;
        }

        // Two marker items are never reported as the same entry by areItemsTheSame, so marker rows
        // are replaced rather than matched.
        if (oldItem instanceof IdentifiableItem && newItem instanceof IdentifiableItem) {
            return false;
        }

        // Rows of different classes with equal ids, such as a week and an event, also count as the
        // same entry.
        return oldItem.getId() == newItem.getId();
    }
}
