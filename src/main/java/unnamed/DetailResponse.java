/*
 * Parses a post page: the post itself, plus a page of reposts, a page of comments, and the actions
 * to comment and repost, each only when its key is present. Both reply pages share the ReplyPage
 * shape: a list of DetailItems and an optional action to load more.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A post with its reposts and comments, and the actions to comment on and repost it. */
public class DetailResponse {
	public DetailItem item;
	public ReplyPage repostPage;
	public ReplyPage commentPage;
	public ActionItem commentAction;
	public ActionItem repostAction;

	public static class ReplyPage {
		public ArrayList items = new ArrayList();
		/** Loads more replies; null when all are shown. */
		public ActionItem moreAction;

		ReplyPage(JSONObject json) {
			JSONArray items = json.optJSONArray("Items");
			for (int i = 0; items != null && i < items.length(); i++)
				this.items.add(new DetailItem(items.optJSONObject(i)));
			if (json.has("MoreAction"))
				moreAction = new ActionItem(json.optJSONObject("MoreAction"));
		}
	}

	/**
	 * Item is required. getJSONObject throws a JSONException when it is missing or is not an
	 * object, and that exception reaches the caller, while every other key is optional.
	 */
	public DetailResponse(JSONObject json) throws JSONException {
		item = new DetailItem(json.getJSONObject("Item"));
		if (json.has("Reposts"))
			repostPage = new ReplyPage(json.optJSONObject("Reposts"));
		if (json.has("Comments"))
			commentPage = new ReplyPage(json.optJSONObject("Comments"));
		if (json.has("CommentAction"))
			commentAction = new ActionItem(json.optJSONObject("CommentAction"));
		if (json.has("RepostAction"))
			repostAction = new ActionItem(json.optJSONObject("RepostAction"));
	}
}
