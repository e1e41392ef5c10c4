/*
 * Parses a status and, when the answer holds a Comment object, that comment; otherwise comment
 * stays null.
 */
package unnamed;

import org.json.JSONObject;

public class CommentResult {
	public ActionResult status;
	public CommentItem comment;

	public CommentResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("Comment") != null)
			comment = new CommentItem(json.optJSONObject("Comment"));
	}
}
