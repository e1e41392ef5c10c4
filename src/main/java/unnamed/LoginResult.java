/*
 * Parses a login answer: the status from StatusInfo, and the user's id, name and token as strings,
 * each empty when absent.
 */
package unnamed;

import org.json.JSONObject;

public class LoginResult {
	public ActionResult status;
	public String userId;
	public String userName;
	public String userToken;

	public LoginResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		userId = json.optString("UserId");
		userName = json.optString("UserName");
		userToken = json.optString("UserToken");
	}
}
