package unnamed;

import org.json.JSONObject;

/** An item of the shop block; its action opens it. */
public class ShopItem {
	public ActionItem url;

	public ShopItem(JSONObject json) {
		url = new ActionItem(json);
	}
}
