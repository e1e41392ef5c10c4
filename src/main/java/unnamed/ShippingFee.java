/*
 * Reads one shop's shipping fee. A missing Code reads as 0, which the class comment gives as free.
 * A missing Price reaches PriceInfo as the null that optJSONObject returns.
 */
package unnamed;

import org.json.JSONObject;

/** A shop's shipping: code 1 costs price, 0 is free, -1 cannot be sent; text says which. */
public class ShippingFee {
	public int code;
	public String text;
	public PriceInfo price;

	public ShippingFee(JSONObject json) {
		code = json.optInt("Code");
		text = json.optString("Text");
		price = new PriceInfo(json.optJSONObject("Price"));
	}
}
