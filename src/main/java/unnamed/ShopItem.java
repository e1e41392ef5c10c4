package unnamed;

import org.json.JSONObject;

/** Goods that a message refers to. */
public class ShopItem {
	public long id;
	public String name;
	public String image;
	public Price priceInfo;

	public ShopItem(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
		image = json.optString("Image");
		priceInfo = new Price(json.optDouble("Price", 0));
	}
}
