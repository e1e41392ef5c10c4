/*
 * Reads three lines of text from JSON; a null object counts as empty, so each line is then an
 * empty string.
 */
package unnamed;

import org.json.JSONObject;

/** Lines of text of an order's summary. */
public class OrderDetailLines {
	public String firstLine;
	public String secondLine;
	public String thirdLine;

	public OrderDetailLines(JSONObject json) {
		json = json == null ? new JSONObject() : json;
		firstLine = json.optString("FirstLine");
		secondLine = json.optString("SecondLine");
		thirdLine = json.optString("ThirdLine");
	}
}
