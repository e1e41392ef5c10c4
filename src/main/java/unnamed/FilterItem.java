/*
 * Reads a filter category's numeric id and display name from JSON; they are 0 and empty when
 * missing.
 */
package unnamed;

import org.json.JSONObject;

/** A category that the nearby shops can be filtered by. */
public class FilterItem {
	public int id;
	public String name;

	public FilterItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
	}
}
