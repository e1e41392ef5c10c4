/*
 * Reads the splash settings, treating a null object as empty. Every field then takes its default:
 * ClickType 1, a 3000 duration, no actions, a black background, no close on touch and a zero
 * interval.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.util.ArrayList;

/** The splash image; clickType 0 makes it open its first action. */
public class SplashInfo {
	public String imageUrl;
	public int clickType;
	public int duration;
	public ArrayList actions;
	/** As an advert: closed by a touch, its background, and the minutes before it shows again. */
	public boolean closeOnTouch;
	public int backgroundColor;
	public int interval;

	SplashInfo(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		imageUrl = json.optString("ImageUrl");
		clickType = json.optInt("ClickType", 1);
		duration = json.optInt("Duration", 3000);
		actions = ActionItem.list(json.optJSONArray("Actions"));
		closeOnTouch = json.optBoolean("CloseOnTouch");
		// Color.parseColor throws IllegalArgumentException for text it cannot parse, so a
		// malformed BackgroundColor fails the whole constructor.
		backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#000000"));
		interval = json.optInt("Interval");
	}
}
