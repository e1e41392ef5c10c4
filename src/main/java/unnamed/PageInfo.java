package unnamed;

import org.json.JSONObject;

/** Where a paged answer stands: its page and the number of pages. */
public class PageInfo {
	public int currentPage;
	public int pageCount;

	public PageInfo(JSONObject json) {
		currentPage = json.optInt("CurrentPage");
		pageCount = json.optInt("PageCount");
	}
}
