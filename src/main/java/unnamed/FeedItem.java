/*
 * Parses one feed post. The strings default to empty, while quote and action are created only when
 * their keys exist, so a null quote means the post quotes nothing.
 */
package unnamed;

import org.json.JSONObject;

/** A post in a person's feed: its author, text, own image or the post it quotes, and a footer line. */
public class FeedItem {
	public String avatar;
	public String name;
	public String content;
	public String image;
	public FeedExtra quote;
	public String footer;
	/** Opens the post. */
	public ActionItem action;

	public FeedItem(JSONObject json) {
		avatar = json.optString("Avatar");
		name = json.optString("Name");
		content = json.optString("Content");
		image = json.optString("Image");
		footer = json.optString("Footer");
		if (json.has("Quote"))
			quote = new FeedExtra(json.optJSONObject("Quote"));
		if (json.has("Action"))
			action = new ActionItem(json.optJSONObject("Action"));
	}
}
