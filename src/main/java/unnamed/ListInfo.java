/*
 * Parses one list page from JSON: its status, its Actions as action items, its Images and Items as
 * two row lists, and its PageInfo as paging.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a list or grid: its rows or images, the actions it offers to switch to, and its paging. */
public final class ListInfo implements Serializable {
	public ActionResult status;
	public ArrayList actions;
	public ArrayList imageItems;
	public ArrayList listItems;
	public PageInfo pageInfo;

	public ListInfo(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
		// The same ListItem.list builds both lists; the true flag makes it create ImageItem rows
		// for Images, the false flag plain ListItem rows for Items.
		imageItems = ListItem.list(json.optJSONArray("Images"), true);
		listItems = ListItem.list(json.optJSONArray("Items"), false);
		pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
