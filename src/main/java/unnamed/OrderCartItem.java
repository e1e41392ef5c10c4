/*
 * Reads one checkout item from JSON; the caller supplies the group index.
 */
package unnamed;

import org.json.JSONObject;

/** An item of the order being checked out; groupId is the index of its shop's group. */
public class OrderCartItem {
	public String title;
	public double price;
	public String name;
	public int quantity;
	public String subtitle;
	public ItemSpecs specs;
	public boolean hasPromotion;
	public int groupId;
	public int noteFlag;
	public String note;
	public int tipFlag;
	public String tip;

	public OrderCartItem(JSONObject json, int groupId) {
		// Title is set only when the key exists, so it can be null, unlike the other strings,
		// which default to empty.
		if (json.has("Title"))
			title = json.optString("Title");
		// Without a default, optDouble gives NaN when Price is missing.
		price = json.optDouble("Price");
		name = json.optString("Name");
		quantity = json.optInt("Quantity");
		subtitle = json.optString("Subtitle");
		specs = new ItemSpecs(json.optJSONArray("Specs"));
		hasPromotion = json.optBoolean("HasPromotion");
		this.groupId = groupId;
		note = json.optString("Note");
		// Each flag is 1 when its text is non-empty: a Note of "gift wrap" gives noteFlag 1, a
		// missing Note gives 0.
		noteFlag = note.equals("") ? 0 : 1;
		tip = json.optString("Tip");
		tipFlag = tip.equals("") ? 0 : 1;
	}
}
