/*
 * Parses a page of nearby shops: status, optional paging and page info, the shops and the filters.
 * Paging and pageInfo stay null when the answer lacks them, and missing "Shops" or "Filters"
 * arrays leave those lists empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of nearby shops. */
public class AroundShopList {
	public ActionResult status;
	public Paging paging;
	public PageInfo pageInfo;
	public ArrayList shops = new ArrayList();
	public ArrayList filters = new ArrayList();

	public AroundShopList(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("Paging") != null)
			paging = new Paging(json.optJSONObject("Paging"));
		if (json.optJSONObject("PageInfo") != null)
			pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
		JSONArray array = json.optJSONArray("Shops");
		for (int i = 0; array != null && i < array.length(); i++)
			shops.add(new ShopDetail(array.optJSONObject(i)));
		array = json.optJSONArray("Filters");
		for (int i = 0; array != null && i < array.length(); i++)
			filters.add(new FilterItem(array.optJSONObject(i)));
	}
}
