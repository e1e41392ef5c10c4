package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The splash image; clickType 0 makes it open its first action. */
public class SplashInfo {
	public String imageUrl;
	public int clickType;
	public int duration;
	public ArrayList actions;

	SplashInfo(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		imageUrl = json.optString("ImageUrl");
		clickType = json.optInt("ClickType", 1);
		duration = json.optInt("Duration", 3000);
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
