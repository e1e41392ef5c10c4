package unnamed;

import org.json.JSONObject;

/**
 * A discount that a shop offers at checkout: type 0 uses none, 1 is a cash coupon (condition and
 * amount), 3 pays with points. priceInfo is what choosing it adds to the total.
 */
public class CartSpec {
	public int id;
	public int valueId;
	public int type;
	public boolean selected;
	public boolean checked;
	public PriceInfo priceInfo;
	public PriceInfo amount;
	public PriceInfo condition;

	public CartSpec(JSONObject json) {
		id = json.optInt("ID");
		valueId = json.optInt("ValueID");
		type = json.optInt("Type");
		selected = json.optBoolean("Selected");
		priceInfo = new PriceInfo(json.optJSONObject("Price"));
		amount = new PriceInfo(json.optJSONObject("Amount"));
		condition = new PriceInfo(json.optJSONObject("Condition"));
	}
}
