/*
 * Reads the registration answer: status, login string, user name and password, each text empty
 * when missing.
 */
package unnamed;

import org.json.JSONObject;

public class RegisterResponse {
	public ActionResult status;
	public String loginString;
	public String userName;
	public String password;

	public RegisterResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
		userName = json.optString("UserName");
		password = json.optString("Password");
	}
}
