package app.agenda;

/**
 * Hears of a loader's queries: one starts, or one has finished. found tells a search page that
 * found rows from one that found none; the agenda always passes false.
 */
public interface ItemSelectionListener {
	public void onQueryStarted(int loaderId);

	public void onQueryFinished(int loaderId, boolean found);

}
