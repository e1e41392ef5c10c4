/*
 * A list item parsed from JSON plus its Detail object; a missing Detail becomes an empty one, so
 * detail is never null.
 */
package unnamed;

import org.json.JSONObject;

/** An image of a grid or map page, with the details (such as its place) that it opens. */
public final class ImageItem extends ListItem {
	public ItemDetail detail;

	public ImageItem(JSONObject json) {
		super(json);
		detail = new ItemDetail(json.optJSONObject("Detail") == null ? new JSONObject() : json.optJSONObject("Detail"));
	}
}
