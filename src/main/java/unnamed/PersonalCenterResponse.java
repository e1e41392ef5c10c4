/*
 * Parses the whole answer as a HomePageResult and keeps only its status and user data.
 */
package unnamed;

import org.json.JSONObject;

public class PersonalCenterResponse {
	public ActionResult status;
	public PersonalCenterUser userData;

	public PersonalCenterResponse(JSONObject json) {
		HomePageResult page = new HomePageResult(json);
		status = page.status;
		userData = page.userData;
	}
}
