package unnamed;

import org.json.JSONObject;

/** Which page of a list an answer holds, and how many there are. */
public class Paging {
	public int page;
	public int pageCount;

	public Paging(JSONObject json) {
		page = json.optInt("CurrentPage", 1);
		pageCount = json.optInt("PageCount", 1);
	}
}
