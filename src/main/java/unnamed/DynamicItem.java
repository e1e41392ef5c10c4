/*
 * Parses one entry of the friends' feed. Both it and its Info are Serializable, so an entry can be
 * stored or passed whole.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One entry of the friends' feed: who did what, when; type 4 is a photo. */
public class DynamicItem implements Serializable {
	public int type;
	public String avatar;
	public String name;
	public String date;
	public String title;
	public String summary;
	public Info info = new Info();

	public static class Info implements Serializable {
		public String photo;
	}

	public DynamicItem(JSONObject json) {
		type = json.optInt("Type");
		avatar = json.optString("Avatar");
		name = json.optString("Name");
		date = json.optString("Date");
		title = json.optString("Title");
		summary = json.optString("Summary");
		// photo stays null when the key is absent, and FriendDynamicAdapter uses that null to pick
		// the text row.
		if (json.has("Photo"))
			info.photo = json.optString("Photo");
	}
}
