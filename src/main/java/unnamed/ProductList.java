/*
 * Parses one page of products: the status, one ProductItem per entry of "Items" in order, and the
 * paging block.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of products. */
public final class ProductList {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public PageInfo pageInfo;

	public ProductList(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ProductItem(array.optJSONObject(i)));
		// pageInfo is null when "PageInfo" is missing, not a default 1-of-1 PageInfo.
		pageInfo = json.has("PageInfo") ? new PageInfo(json.optJSONObject("PageInfo")) : null;
	}
}
