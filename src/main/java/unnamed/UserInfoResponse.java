/*
 * Parses an answer holding only the status and the user. The profile is built from an empty object
 * when User is absent, so userInfo is never null.
 */
package unnamed;

import org.json.JSONObject;

public class UserInfoResponse {
	public ActionResult status;
	public UserProfile userInfo;

	public UserInfoResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		userInfo = new UserProfile(json.optJSONObject("User") == null ? new JSONObject() : json.optJSONObject("User"));
	}
}
