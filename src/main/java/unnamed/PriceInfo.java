/*
 * Reads an amount's number text and its wording; a null object gives empty strings for both.
 */
package unnamed;

import org.json.JSONObject;

/** An amount as the server writes it: the number as text (empty when there is none) and its wording. */
public class PriceInfo {
	public String value;
	public String text;

	public PriceInfo(JSONObject json) {
		value = json == null ? "" : json.optString("Value");
		text = json == null ? "" : json.optString("Text");
	}

	public String format() {
		// value must hold a number: empty text makes parseDouble throw NumberFormatException.
		return new Price(Double.parseDouble(value)).format();
	}
}
