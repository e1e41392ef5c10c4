/*
 * Parses the shipping answer into its status and one SellerShippingFee per element of Fees, kept
 * in server order. With no Fees array the loop's null check stops it at once, so fees is empty but
 * never null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The shipping fee of each shop of the order, for the chosen receiver. */
public class ShippingFeeResult {
	public ActionResult status;
	public ArrayList fees = new ArrayList();

	public ShippingFeeResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Fees");
		for (int i = 0; array != null && i < array.length(); i++)
			fees.add(new SellerShippingFee(array.optJSONObject(i)));
	}
}
