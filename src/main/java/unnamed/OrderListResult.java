/*
 * Parses one page of the order list: the status from "StatusInfo", the page count, and one
 * OrderGroup per entry of "Orders", in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the user's orders, and how many pages there are. */
public class OrderListResult {
	public ActionResult status;
	public ArrayList orders = new ArrayList();
	public int pageCount;

	public OrderListResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// Without "PageCount" the list counts as a single page.
		pageCount = json.optInt("PageCount", 1);
		JSONArray array = json.optJSONArray("Orders");
		for (int i = 0; array != null && i < array.length(); i++)
			orders.add(new OrderGroup(array.optJSONObject(i)));
	}
}
