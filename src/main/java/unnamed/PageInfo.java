/*
 * Holds a page number, page count and key; built from JSON it defaults to page 1 of 1 with an
 * empty key, even when the object is null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Which page of how many an answer holds, and the key of the page that shows it. */
public final class PageInfo implements Serializable {
	public int page;
	public int pageCount;
	public String key;

	public PageInfo(JSONObject json) {
		page = json == null ? 1 : json.optInt("Page", 1);
		pageCount = json == null ? 1 : json.optInt("PageCount", 1);
		key = json == null ? "" : json.optString("Key");
	}

	/** The page that the key names, as an action's parameter gives it (for an order, "OID=N"). */
	public PageInfo(String key) {
		// Only key is set here; page and pageCount stay 0.
		this.key = key;
	}
}
