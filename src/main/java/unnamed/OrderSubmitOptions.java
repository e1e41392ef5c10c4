/*
 * Reads a fee or discount block: its option count and, only when "Selected" is present, the chosen
 * option; otherwise selected stays null.
 */
package unnamed;

import org.json.JSONObject;

/** The options of an order's fee or discount, and the chosen one. */
public class OrderSubmitOptions {
	public int count;
	public OrderSubmitChoice selected;

	public OrderSubmitOptions(JSONObject json) {
		count = json.optInt("Count");
		if (json.has("Selected"))
			selected = new OrderSubmitChoice(json.optJSONObject("Selected"));
	}
}
