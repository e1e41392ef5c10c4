/*
 * Reads list paging from JSON; a null object or missing keys give page 1 of 1 with no records.
 */
package unnamed;

import org.json.JSONObject;

/** Which page of a list an answer holds, how many pages and how many records there are. */
public class Paging {
	public int page;
	public int pageCount;
	public int recordCount;

	public Paging(JSONObject json) {
		page = json == null ? 1 : json.optInt("CurrentPage", 1);
		pageCount = json == null ? 1 : json.optInt("PageCount", 1);
		recordCount = json == null ? 0 : json.optInt("RecordCount");
	}
}
