package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a list with an image, and the actions it opens. */
public class ImageItem implements Serializable {
	public String imageUrl;
	public ItemDetail detail;
	public ArrayList actions;

	public ImageItem(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		detail = new ItemDetail(json.optJSONObject("Detail") == null ? new JSONObject() : json.optJSONObject("Detail"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
