/*
 * Holds the chosen option's amount as the server's text; a missing "Amount" gives an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** The chosen option of an order's fee or discount: the amount that it adds to the total. */
public class OrderSubmitChoice {
	public String amount;

	public OrderSubmitChoice(JSONObject json) {
		amount = json.optString("Amount");
	}
}
