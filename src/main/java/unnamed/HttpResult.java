/*
 * Parses a send-message reply into its status and a ChatMessage. A missing Data object becomes an
 * empty one, so data is never null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a sent message: the message as the server stored it. */
public class HttpResult {
	public ActionResult status;
	public ChatMessage data;

	public HttpResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		data = new ChatMessage(json.optJSONObject("Data") == null ? new JSONObject() : json.optJSONObject("Data"));
	}
}
