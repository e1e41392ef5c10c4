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
	/** 1: a web page shows its floating buttons instead of its toolbar. */
	public int showMode;
	/** An evaluation that is posted as a comment on an item, rather than one that finishes an order. */
	public boolean asComment;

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
		showMode = json.optInt("ShowMode");
		asComment = json.optBoolean("AsComment");
	}

	/** The actions of a JSON array; an absent array gives an empty list. */
	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
