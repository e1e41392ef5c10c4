/*
 * Parses a post or reply from JSON. It recurses into Forwarded, so a forwarded post is itself a
 * DetailItem with its own user, text and counts. The user and the strings default to empty values,
 * while image and forwarded stay null when absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A post or a reply: its author, text, image, the post it forwards and its counts. */
public class DetailItem {
	public User user = new User();
	public ArrayList contentParts = new ArrayList();
	public Image image;
	public DetailItem forwarded;
	public int repostCount;
	public int commentCount;
	public String source = "";
	/**
	 * sectionTitle is never read from JSON here; it stays empty unless a caller assigns it.
	 */
	public String sectionTitle = "";

	public static class User {
		public String avatarUrl = "";
		public String smallAvatarUrl = "";
		public String nick = "";
		/** Opens the person's page. */
		public ActionItem action;
	}

	public static class Image {
		public String url;
	}

	DetailItem() {
	}

	/**
	 * A missing User leaves the default User with empty strings and no action.
	 */
	DetailItem(JSONObject json) {
		JSONObject user = json.optJSONObject("User");
		if (user != null) {
			this.user.avatarUrl = user.optString("AvatarUrl");
			this.user.smallAvatarUrl = user.optString("SmallAvatarUrl");
			this.user.nick = user.optString("Nick");
			if (user.has("Action"))
				this.user.action = new ActionItem(user.optJSONObject("Action"));
		}
		JSONArray parts = json.optJSONArray("Content");
		for (int i = 0; parts != null && i < parts.length(); i++)
			contentParts.add(new DescriptionPart(parts.optString(i)));
		// image is created only when ImageUrl holds text, so a null image means the post has none.
		if (!json.optString("ImageUrl").equals("")) {
			image = new Image();
			image.url = json.optString("ImageUrl");
		}
		// The recursion goes as deep as the JSON nesting, with one constructor call for each
		// Forwarded level.
		if (json.has("Forwarded"))
			forwarded = new DetailItem(json.optJSONObject("Forwarded"));
		repostCount = json.optInt("RepostCount");
		commentCount = json.optInt("CommentCount");
		source = json.optString("Source");
	}
}
