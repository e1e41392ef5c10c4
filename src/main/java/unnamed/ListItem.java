/*
 * Reads a list row from JSON with the opt getters, so a missing key gives an empty string or 0,
 * and its actions come from ActionItem.list. The static list() turns a JSON array into rows.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of a list page: its image and title, the query that lists its children, and its actions. */
public class ListItem implements Serializable {
	public ArrayList actions;
	public int type;
	public String param;
	public String imageUrl;
	public String title;
	public String id;

	public ListItem(JSONObject json) {
		actions = ActionItem.list(json.optJSONArray("Actions"));
		type = json.optInt("Type");
		param = json.optString("Param");
		imageUrl = json.optString("ImageUrl");
		title = json.optString("Title");
		id = json.optString("ID");
	}

	static ArrayList list(JSONArray array, boolean images) {
		ArrayList items = new ArrayList();
		// A null array yields an empty list instead of failing; the images flag picks ImageItem
		// over ListItem for every element.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(images ? new ImageItem(array.optJSONObject(i)) : new ListItem(array.optJSONObject(i)));
		return items;
	}
}
