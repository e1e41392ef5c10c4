/*
 * Pairs a seller id with its ShippingFee, read from "Fee".
 */
package unnamed;

import org.json.JSONObject;

public class SellerShippingFee {
	public int sellerId;
	public ShippingFee fee;

	public SellerShippingFee(JSONObject json) {
		sellerId = json.optInt("SellerID");
		fee = new ShippingFee(json.optJSONObject("Fee"));
	}
}
