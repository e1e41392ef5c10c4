/*
 * Copies one shop object's keys onto public fields with no checks. Absent text keys read as empty
 * strings, and absent LocID or DiscountType read as 0, so the list row and the detail page always
 * find a value. Because the class is Serializable, a whole shop can be put in a Bundle or an
 * Intent extra.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A nearby shop: its row in the list, and its detail page. */
public class ShopDetail implements Serializable {
	public int id;
	public String name;
	public String logo;
	public String hours;
	public String distance;
	public int discountType;
	public String summary;
	public String address;
	public String phone;
	public String detailUrl;
	public String note;

	public ShopDetail(JSONObject json) {
		id = json.optInt("LocID");
		name = json.optString("Name");
		logo = json.optString("Logo");
		hours = json.optString("Hours");
		distance = json.optString("Distance");
		discountType = json.optInt("DiscountType");
		summary = json.optString("Summary");
		address = json.optString("Address");
		phone = json.optString("Phone");
		detailUrl = json.optString("DetailUrl");
		note = json.optString("Note");
	}
}
