/*
 * Turns a coupon or checkout-discount JSON object into one flat record, reading every field
 * whatever the type; which fields matter depends on type. The list method builds such records from
 * an array for the coupon responses.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A coupon of the user (kind 1 cash, 2 shop, 3 discount: value, validity and action), or a
 * discount that a shop offers at checkout (type 0 uses none, 1 is a cash coupon with its condition
 * and amount, 3 pays with points; priceInfo is what choosing it adds to the total).
 */
public class CartSpec {
	public int type;
	/** The log id of a coupon that waits to be accepted or rejected; 0 for one of the user's own. */
	public int couponId;
	public String title;
	public Summary summary;
	public Price discountInfo;
	public boolean hasPeriod;
	public String beginDate;
	public String endDate;
	public String faceValue;
	public String minAmount;
	public String note;
	public ActionItem action;
	public int id;
	public int valueId;
	public boolean checked;
	public PriceInfo priceInfo;
	public PriceInfo amount;
	public PriceInfo condition;

	public CartSpec(JSONObject json) {
		type = json.optInt("Type");
		couponId = json.optInt("CouponID");
		title = json.optString("Title");
		// summary and discountInfo stay null when their keys are absent. The three PriceInfo
		// fields below are always built, so they behave differently.
		if (json.has("Summary"))
			summary = new Summary(json.optString("Summary"));
		if (json.has("Discount"))
			discountInfo = new Price(json.optDouble("Discount"));
		beginDate = json.optString("BeginDate");
		endDate = json.optString("EndDate");
		// hasPeriod is true only when BeginDate holds text. optString gives an empty string for a
		// missing key, so an absent BeginDate means no validity period.
		hasPeriod = !beginDate.equals("");
		faceValue = json.optString("FaceValue");
		minAmount = json.optString("MinAmount");
		note = json.optString("Note");
		if (json.has("Action"))
			action = new ActionItem(json.optJSONObject("Action"));
		id = json.optInt("ID");
		valueId = json.optInt("ValueID");
		checked = json.optBoolean("Selected");
		// priceInfo, amount and condition are created for every type, so callers never find them
		// null.
		priceInfo = new PriceInfo(json.optJSONObject("Price"));
		amount = new PriceInfo(json.optJSONObject("Amount"));
		condition = new PriceInfo(json.optJSONObject("Condition"));
	}

	/**
	 * Returns an empty list, never null, when the array is missing. The null test sits in the loop
	 * condition, so no separate branch is needed.
	 */
	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CartSpec(array.optJSONObject(i)));
		return items;
	}

	/**
	 * Holds the Summary text exactly as received, and getText returns it unchanged.
	 */
	public static class Summary {
		private String text;

		Summary(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
