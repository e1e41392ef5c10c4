/*
 * An action parsed from a server JSON object. Absent keys give "" for text and 0 or false
 * otherwise. enabled starts true. The constructor does not set confirmed, selected or parentId.
 * toParam writes back the fields that identify the action, and list turns a JSON array into
 * actions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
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
	/** The server of the action's requests; "" is the app's own. */
	public String url = "";
	/** What the action sends beside its parameters, as query parameters. */
	public String data = "";
	public int uiControl;
	public int displayType;
	public boolean keepHistory;
	public int iconType;
	/** The entry whose children a list shows. */
	public String parentId = "";
	public boolean isDefault;
	/** Below 0 the action's answers are not cached. */
	public int cacheMode;
	/** The user has confirmed the action. */
	public boolean confirmed;
	public boolean enabled = true;
	public boolean selected;
	/** An evaluation that is posted as a comment on an item, rather than one that finishes an order. */
	public boolean asComment;

	/**
	 * An empty action keeps every field default until the caller fills it.
	 */
	public ActionItem() {
	}

	/**
	 * optString and optInt give "" and 0 for an absent key, so a missing key never throws here.
	 */
	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		zid = json.optInt("ZID");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		actionParam = json.optString("ActionParam");
		showMode = json.optInt("ShowMode");
		url = json.optString("Url");
		data = json.optString("Data");
		uiControl = json.optInt("UIControl");
		displayType = json.optInt("DisplayType");
		keepHistory = json.optBoolean("KeepHistory");
		iconType = json.optInt("IconType");
		isDefault = json.optBoolean("IsDefault");
		cacheMode = json.optInt("CacheMode");
		asComment = json.optBoolean("AsComment");
	}

	/** The action as JSON text, as a request parameter names it. */
	public String toParam() throws JSONException {
		// Only the identifying fields go in: Url, Data, the display settings and the flags are
		// left out.
		return new JSONObject().put("Type", type).put("Title", title).put("ZID", zid).put("ActionID", actionId).put("SourceID", sourceId)
				.put("ActionParam", actionParam).toString();
	}

	/** The actions of a JSON array; an absent array gives an empty list. */
	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
