/*
 * Parses one page of comments: the status, the CommentItems of the Comments array, and the paging
 * counts from PageInfo.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of comments, with the count of all of them and of their pages. */
public class CommentPage {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	/**
	 * info is created up front, so it is never null. Its counts stay 0 when PageInfo is absent.
	 */
	public Info info = new Info();

	public static class Info {
		public int total;
		public int pages;
		/** The page that this one is. */
		public int cursor;
	}

	public CommentPage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Comments");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CommentItem(array.optJSONObject(i)));
		JSONObject page = json.optJSONObject("PageInfo");
		// For example, PageInfo {Total: 45, PageCount: 3, CurrentPage: 2} gives total 45, pages 3
		// and cursor 2.
		if (page != null) {
			info.total = page.optInt("Total");
			info.pages = page.optInt("PageCount");
			info.cursor = page.optInt("CurrentPage");
		}
	}
}
