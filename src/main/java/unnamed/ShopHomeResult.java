/*
 * Parses a shop's home answer into its status, its title and one ProductItem per element of
 * Products, in server order. A missing Products array leaves products empty rather than null.
 * Because the class is Serializable, the whole page can be kept in a Bundle.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home page: its name and its products. */
public class ShopHomeResult implements Serializable {
	public ActionResult status;
	public String title;
	public ArrayList products = new ArrayList();

	public ShopHomeResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		JSONArray array = json.optJSONArray("Products");
		for (int i = 0; array != null && i < array.length(); i++)
			products.add(new ProductItem(array.optJSONObject(i)));
	}
}
