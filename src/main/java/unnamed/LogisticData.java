/*
 * Reads Channels into action items and each object of Items into a LogisticItem, keeping the order
 * the server sent them in.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** An order's parcels (channels, each an action naming its tracking) and the steps of one, newest first. */
public class LogisticData {
	public List items = new ArrayList();
	public ArrayList channels;

	public LogisticData(JSONObject json) {
		// A null object is treated as empty, so both lists exist even when the answer has no Data.
		json = json == null ? new JSONObject() : json;
		channels = ActionItem.list(json.optJSONArray("Channels"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new LogisticItem(array.optJSONObject(i)));
	}
}
