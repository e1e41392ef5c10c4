/*
 * Parses a status object into success, message, offered actions and the no-retry flag. A null
 * status gives a failure with an empty message, no actions and retry allowed, not an exception.
 */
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
	/** What the user may do about a failure, offered beside a retry unless noRetry is set. */
	public ArrayList actions;
	public boolean noRetry;

	public ActionResult(JSONObject statusInfo) {
		// success needs both a status object and a true "Success" key.
		success = statusInfo != null && statusInfo.optBoolean("Success");
		message = statusInfo == null ? "" : statusInfo.optString("Message");
		actions = ActionItem.list(statusInfo == null ? null : statusInfo.optJSONArray("Actions"));
		noRetry = statusInfo != null && statusInfo.optBoolean("NoRetry");
	}
}
