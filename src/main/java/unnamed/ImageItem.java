package unnamed;

import org.json.JSONObject;

/** An image of a grid page. */
public final class ImageItem extends ListItem {
	public ImageItem(JSONObject json) {
		super(json);
	}
}
