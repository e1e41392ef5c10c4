package unnamed;

import org.json.JSONObject;

/** The "PageInfo" of a paged answer. */
public class Paging {
	public int pageCount;
	public int recordCount;

	public Paging(JSONObject json) {
		pageCount = json == null ? 0 : json.optInt("PageCount");
		recordCount = json == null ? 0 : json.optInt("RecordCount");
	}
}
