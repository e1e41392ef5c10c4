/*
 * Builds a MapItem from the entry's "MapItem" object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** What a list entry holds beyond its row: its place on the map. */
public class ItemDetail implements Serializable {
	public MapItem mapItem;

	public ItemDetail(JSONObject json) {
		// A missing object is replaced by an empty one, so mapItem is never null.
		mapItem = new MapItem(json.optJSONObject("MapItem") == null ? new JSONObject() : json.optJSONObject("MapItem"));
	}
}
