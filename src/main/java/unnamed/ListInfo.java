package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a list. */
public class ListInfo implements Serializable {
	public ActionResult status;
	public ArrayList imageItems = new ArrayList();

	public ListInfo(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("ImageItems");
		for (int i = 0; array != null && i < array.length(); i++)
			imageItems.add(new ImageItem(array.optJSONObject(i)));
	}
}
