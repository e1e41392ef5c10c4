package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The "StatusInfo" of a server answer. */
public class ActionResult implements Serializable {
	public boolean success;
	public String message;

	public ActionResult(JSONObject statusInfo) {
		success = statusInfo != null && statusInfo.optBoolean("Success");
		message = statusInfo == null ? "" : statusInfo.optString("Message");
	}
}
