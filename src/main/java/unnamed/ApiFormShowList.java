/*
 * Keeps the raw JSON text for later layout, and parses only the status, the offered actions and
 * the last-page flag. An answer without "IsLastPage" counts as the last page. Malformed text
 * throws from the constructor.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A server answer that a screen shows as a form: its status, the actions it offers, and its text
 * (fields, image, input box, check box and groups) kept for the view that lays it out.
 */
public class ApiFormShowList implements Serializable {
	public ActionResult result;
	public String json;

	public ApiFormShowList(String json) throws JSONException {
		this.json = json;
		JSONObject answer = new JSONObject(json);
		result = new ActionResult(answer.optJSONObject("StatusInfo"));
		result.items = ActionItem.list(answer.optJSONArray("Actions"));
		result.isLastPage = answer.optBoolean("IsLastPage", true);
	}
}
