/*
 * Turns a JSON array of Name/Value objects into one line of text for display.
 */
package unnamed;

import org.json.JSONArray;

/** The chosen specifications of an item, such as colour and size. */
public class ItemSpecs {
	private JSONArray specs;

	public ItemSpecs(JSONArray specs) {
		// A null array is replaced by an empty one, which gives an empty string.
		this.specs = specs == null ? new JSONArray() : specs;
	}

	public String getDisplayText() {
		StringBuilder text = new StringBuilder();
		// Pairs are joined by two spaces with a full-width colon inside each, e.g. Color/Red and
		// Size/M give "Color：Red  Size：M".
		for (int i = 0; i < specs.length(); i++)
			text.append(i == 0 ? "" : "  ").append(specs.optJSONObject(i).optString("Name")).append("：")
					.append(specs.optJSONObject(i).optString("Value"));
		return text.toString();
	}
}
