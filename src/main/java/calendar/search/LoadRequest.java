/*
 * One paged search query: its key, day range and direction, plus the cursor that the query handler
 * stores once results arrive.
 */
package calendar.search;

import android.database.Cursor;

public class LoadRequest
{
	public Cursor cursor;
	public int endDay;
	public String queryKey;
	public SearchType searchType;
	public int startDay;
	
	public LoadRequest(String aQueryKey, int aStartDay, int aEndDay, SearchType aSearchType)
	{
		this.queryKey = aQueryKey;
		this.startDay = aStartDay;
		this.endDay = aEndDay;
		this.cursor = null;
		this.searchType = aSearchType;
	}
}
