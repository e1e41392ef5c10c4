/*
 * Parses a status and an Item. When Item is missing, item is built from an empty object, so it is
 * never null.
 */
package unnamed;

import org.json.JSONObject;

public class FavResult {
	public ActionResult status;
	public FavItem item;

	public FavResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		item = new FavItem(json.optJSONObject("Item") == null ? new JSONObject() : json.optJSONObject("Item"));
	}
}
