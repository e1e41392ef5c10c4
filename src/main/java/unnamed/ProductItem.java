package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A product in a list: its images, title, price and the action that opens it. */
public class ProductItem implements Serializable {
	public String title;
	public ArrayList imageUrls = new ArrayList();
	public Price price;
	public ActionItem action;

	public ProductItem(JSONObject json) {
		title = json.optString("Title");
		JSONArray images = json.optJSONArray("ImageUrls");
		for (int i = 0; images != null && i < images.length(); i++)
			imageUrls.add(images.optString(i));
		price = new Price(json.optDouble("Price"));
		action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
	}
}
