/*
 * Parses an order into its status, actions, Stats and Totals lines, and items. Each element of
 * Items becomes a WeShopOrderItem, in server order, and its Product key decides whether it is
 * goods or the summary. A missing Items array leaves items empty, and an absent Stats or Totals
 * reaches OrderDetailLines as null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** An order: its actions, its lines (goods, then a summary line) and the lines of its summary. */
public class WeShopOrderDetail {
	public ActionResult status;
	public ArrayList actions;
	public List items = new ArrayList();
	public OrderDetailLines stats;
	public OrderDetailLines totals;

	public WeShopOrderDetail(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
		stats = new OrderDetailLines(json.optJSONObject("Stats"));
		totals = new OrderDetailLines(json.optJSONObject("Totals"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new WeShopOrderItem(array.optJSONObject(i)));
	}
}
