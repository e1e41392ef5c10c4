/*
 * Reads a conversation's fields from JSON; a missing key gives 0 for the id and unread count and
 * an empty string for the rest, the time included as raw text.
 */
package unnamed;

import org.json.JSONObject;

/** A conversation in the message list: its last message and how many are unread. */
public class MessageSummary {
	public long id;
	public String title;
	public int unreadCount;
	public String content;
	public String time;
	public String avatar;

	public MessageSummary(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		unreadCount = json.optInt("UnreadCount");
		content = json.optString("Content");
		time = json.optString("Time");
		avatar = json.optString("Avatar");
	}
}
