/*
 * Parses one page of the friends' activity feed from the server's JSON into a status, the paging
 * numbers and a list of DynamicItem objects.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friends' activity feed. */
public class FriendDynamicResult implements Serializable {
	public ActionResult status;
	public Page page = new Page();
	public ArrayList items = new ArrayList();

	/**
	 * Paging numbers as the server sends them; all three stay 0 when the JSON has no Page object.
	 */
	public static class Page implements Serializable {
		public int currentPage;
		public int nextPage;
		public int totalPage;
	}

	public FriendDynamicResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONObject page = json.optJSONObject("Page");
		if (page != null) {
			this.page.currentPage = page.optInt("CurrentPage");
			this.page.nextPage = page.optInt("NextPage");
			this.page.totalPage = page.optInt("TotalPage");
		}
		JSONArray items = json.optJSONArray("Items");
		// The null check sits in the loop condition, so a missing Items array leaves items empty.
		for (int i = 0; items != null && i < items.length(); i++)
			this.items.add(new DynamicItem(items.optJSONObject(i)));
	}
}
