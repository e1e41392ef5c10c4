package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A coupon of the user: its kind (1 cash, 2 shop, 3 discount), value, validity and action. */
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

	public CartSpec(JSONObject json) {
		type = json.optInt("Type");
		couponId = json.optInt("CouponID");
		title = json.optString("Title");
		if (json.has("Summary"))
			summary = new Summary(json.optString("Summary"));
		if (json.has("Discount"))
			discountInfo = new Price(json.optDouble("Discount"));
		beginDate = json.optString("BeginDate");
		endDate = json.optString("EndDate");
		hasPeriod = !beginDate.equals("");
		faceValue = json.optString("FaceValue");
		minAmount = json.optString("MinAmount");
		note = json.optString("Note");
		if (json.has("Action"))
			action = new ActionItem(json.optJSONObject("Action"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CartSpec(array.optJSONObject(i)));
		return items;
	}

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
