/*
 * A group of actions as the server sends it. A missing "Actions" array gives an empty list, and a
 * missing ID gives 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionGroup implements Serializable {
	public int id;
	public String title;
	public ArrayList actions;

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
