/*
 * Parses the personal centre JSON into the status, the page info, an optional user card and a list
 * of ProductItem cells. loaded and count are not set here; they are left for the screen to update.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The personal centre's page: the user's card and the cells that open their screens, two to a row. */
public class HomePageResult implements Serializable {
	public ActionResult status;
	public PageInfo pageInfo;
	public PersonalCenterUser userData;
	public ArrayList items = new ArrayList();
	/** Set once the page has been refreshed; count is how often. */
	public boolean loaded;
	public int count;

	public HomePageResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// A missing PageInfo becomes an empty object, so pageInfo is never null, whereas userData
		// stays null when User is absent.
		pageInfo = new PageInfo(json.optJSONObject("PageInfo") == null ? new JSONObject() : json.optJSONObject("PageInfo"));
		userData = json.optJSONObject("User") == null ? null : new PersonalCenterUser(json.optJSONObject("User"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ProductItem(array.optJSONObject(i)));
	}
}
