/*
 * Reads a favouring user's id, user id and image URL from JSON; UserId is kept as text, not as a
 * number.
 */
package unnamed;

import org.json.JSONObject;

/** A user who made an item a favourite. */
public class FavItem {
	public long id;
	public String userId;
	public String imageUrl;

	public FavItem(JSONObject json) {
		id = json.optLong("ID");
		userId = json.optString("UserId");
		imageUrl = json.optString("ImageUrl");
	}
}
