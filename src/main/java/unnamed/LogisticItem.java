/*
 * Reads Time and Content from JSON as text; label is not parsed and starts as an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** A tracking step: its time ("yyyy-MM-dd HH:mm:ss"), what happened, and the date label shown above it. */
public class LogisticItem {
	public String time;
	public String content;
	public String label = "";

	public LogisticItem(JSONObject json) {
		time = json.optString("Time");
		content = json.optString("Content");
	}
}
