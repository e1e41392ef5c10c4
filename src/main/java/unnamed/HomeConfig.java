/*
 * Parses the app configuration JSON into public fields in one constructor pass. The home screen
 * reads homeMode to choose between the actions grid, the groups list and the web page. Absent keys
 * take org.json's opt defaults of 0, false and empty strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The app's configuration that main loads: the home, its actions and groups, the menu, the splash. */
public class HomeConfig {
	/**
	 * Values of homeMode; the grid mode 0 has no constant.
	 */
	public static final int HOME_LIST = 1, HOME_HTML = 2;
	public ActionResult status;
	public int templateId;
	/** 0: a grid of the actions, HOME_LIST: a list of the groups, HOME_HTML: the page at homeUrl. */
	public int homeMode;
	public String homeUrl;
	public boolean hideAccount;
	public boolean badge;
	public int messageCount;
	public SplashInfo splash;
	public ArrayList actions;
	public ArrayList groups = new ArrayList();
	public ArrayList menu;
	public HtmlModePage htmlMode;
	/** The advert of the web pages that open with one; null when there is none. */
	public SplashInfo advert;
	public String primaryLink;
	public String secondaryLink;

	public HomeConfig(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		templateId = json.optInt("Template");
		homeMode = json.optInt("HomeMode");
		homeUrl = json.optString("HomeUrl");
		hideAccount = json.optBoolean("HideAccount");
		badge = json.optBoolean("Badge");
		messageCount = json.optInt("MessageCount");
		splash = new SplashInfo(json.optJSONObject("Splash"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
		JSONArray array = json.optJSONArray("Groups");
		// Groups are parsed here one at a time, while Actions and Menu go through ActionItem.list.
		for (int i = 0; array != null && i < array.length(); i++)
			groups.add(new ActionGroup(array.optJSONObject(i)));
		menu = ActionItem.list(json.optJSONArray("Menu"));
		// htmlMode is never null, because HtmlModePage treats a missing object as an empty one.
		htmlMode = new HtmlModePage(json.optJSONObject("HtmlMode"));
		// The test is has() rather than a non-null object, so an Advert key holding something
		// other than an object still yields a SplashInfo, built from null.
		advert = json.has("Advert") ? new SplashInfo(json.optJSONObject("Advert")) : null;
		primaryLink = json.optString("PrimaryLink");
		secondaryLink = json.optString("SecondaryLink");
	}
}
