/*
 * Reads a status and the Html, Title and Url strings of a content answer; absent strings come back
 * empty, never null.
 */
package unnamed;

import org.json.JSONObject;

/** A page of content from the server: its HTML (or, for posts and people, its data), title and web address. */
public class ContentShowInfo {
	public ActionResult result;
	public String html;
	public String title;
	public String url;

	public ContentShowInfo(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		html = json.optString("Html");
		title = json.optString("Title");
		url = json.optString("Url");
	}
}
