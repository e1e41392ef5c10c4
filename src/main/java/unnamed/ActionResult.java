package unnamed;

import org.json.JSONObject;

/** The "StatusInfo" of a server answer. */
public class ActionResult {
	public boolean success;
	public String message;

	public ActionResult(JSONObject statusInfo) {
		success = statusInfo != null && statusInfo.optBoolean("Success");
		message = statusInfo == null ? "" : statusInfo.optString("Message");
	}
}
