/*
 * Parses the cart answer into a status from StatusInfo and one CartGroup per entry of the Groups
 * array, kept in the server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The cart, its items grouped by shop; groups is null when the answer has none. */
public class CartResult {
	public ActionResult status;
	public ArrayList groups;

	public CartResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Groups");
		// groups stays null, not empty, when Groups is missing or is not an array, so callers must
		// check it for null.
		if (array != null) {
			groups = new ArrayList();
			for (int i = 0; i < array.length(); i++)
				groups.add(new CartGroup(array.optJSONObject(i)));
		}
	}
}
