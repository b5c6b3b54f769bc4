package app.agenda;

/**
 * Reports item positions. longClick tells a long press from a plain selection.
 */
public interface ItemSelectionListener {
	public void onItemChanged(int position);

	public void onItemSelected(int position, boolean longClick);

}
