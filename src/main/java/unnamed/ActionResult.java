package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The "StatusInfo" of a server answer. */
public class ActionResult implements Serializable {
	public boolean success;
	public String message;
	/** The actions that a result offers, a page at a time. */
	public ArrayList items = new ArrayList();
	public boolean isLastPage = true;

	public ActionResult(JSONObject statusInfo) {
		success = statusInfo != null && statusInfo.optBoolean("Success");
		message = statusInfo == null ? "" : statusInfo.optString("Message");
	}
}
