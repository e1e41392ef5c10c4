/*
 * Parses one product of a list from JSON: its picture URLs, title, optional HTML summary, price,
 * count and action.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A product of a list: its pictures, title, summary, price and the action that opens it. */
public final class ProductItem implements Serializable {
	public ArrayList imageUrls = new ArrayList();
	public String title;
	public HtmlText summary;
	public Price price;
	/** A count shown beside the entry, such as of its unfinished orders. */
	public int count;
	public ActionItem action;

	public ProductItem(JSONObject json) {
		JSONArray images = json.optJSONArray("ImageUrls");
		for (int i = 0; images != null && i < images.length(); i++)
			imageUrls.add(images.optString(i));
		// imageUrls is never empty, so get(0) is always allowed; with no pictures it holds one
		// empty string.
		if (imageUrls.isEmpty())
			imageUrls.add("");
		title = json.optString("Title");
		summary = json.has("Summary") ? new HtmlText(json.optString("Summary")) : null;
		// A missing "Price" gives NaN, since optDouble without a default returns NaN.
		price = new Price(json.optDouble("Price"));
		count = json.optInt("Count");
		// A missing "Action" is built from an empty object, so action is never null.
		action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
	}
}
