/*
 * Reads the five strings of a quoted post, each empty when its key is missing. The constructor is
 * package-private, so only code in this package, such as FeedItem, builds these.
 */
package unnamed;

import org.json.JSONObject;

/** The post that a feed item quotes, with its repost and comment counts. */
public class FeedExtra {
	public String title;
	public String content;
	public String image;
	public String info;
	public String extraInfo;

	FeedExtra(JSONObject json) {
		title = json.optString("Title");
		content = json.optString("Content");
		image = json.optString("Image");
		info = json.optString("Info");
		extraInfo = json.optString("ExtraInfo");
	}
}
