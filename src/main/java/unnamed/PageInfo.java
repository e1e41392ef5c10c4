package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** What an answer tells about the page that shows it. */
public class PageInfo implements Serializable {
	public String key;

	public PageInfo(JSONObject json) {
		key = json.optString("Key");
	}
}
