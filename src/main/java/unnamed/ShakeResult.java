/*
 * Parses a shake answer into the status read from StatusInfo and the drawn items, which
 * ShakeItem.list builds from the Items array.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The answer to a shake: what it drew, if anything matched. */
public final class ShakeResult {
	public ActionResult status;
	public ArrayList items;

	public ShakeResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		items = ShakeItem.list(json.optJSONArray("Items"));
	}
}
