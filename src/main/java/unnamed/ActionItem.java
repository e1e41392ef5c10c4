package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One action of the app: its type picks the screen that opens it. */
public class ActionItem implements Serializable {
	public int type;
	public String title = "";
	public String imageUrl = "";
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	/** Keep the opened screen in the back stack. */
	public boolean keepHistory;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		zid = json.optInt("ZID");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		actionParam = json.optString("ActionParam");
		keepHistory = json.optBoolean("KeepHistory");
	}

	/** The actions of a JSON array; an absent array gives an empty list. */
	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
