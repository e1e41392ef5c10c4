/*
 * Reads one comment from JSON into flat fields and collects its image URLs into images in the
 * server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A comment on an item: its author, text and attached photos. */
public class CommentItem {
	public long commentId;
	public long authorId;
	public long homepageUserId;
	public String userName;
	public String avatarUrl;
	public int badgeType;
	public String subtitle;
	public String content;
	public boolean deletable;
	public ArrayList images = new ArrayList();
	/** Whether this user may approve the comment. */
	public boolean replyable;
	/** How many users like it. */
	public int replyCount;

	/**
	 * Every value is read with an opt getter, so a missing key gives 0, false or an empty string
	 * rather than an exception.
	 */
	public CommentItem(JSONObject json) {
		commentId = json.optLong("ID");
		authorId = json.optLong("UserId");
		homepageUserId = json.optLong("HomepageUid");
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		badgeType = json.optInt("Badge");
		subtitle = json.optString("Time");
		content = json.optString("Content");
		deletable = json.optBoolean("Deletable");
		replyable = json.optBoolean("Approvable");
		replyCount = json.optInt("LikeCount");
		JSONArray array = json.optJSONArray("Images");
		// images stays empty when Images is missing, and each entry is stored in its string form.
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(array.optString(i));
	}
}
