/*
 * Parses the web app section of the configuration. A null object is treated as empty, so every
 * field gets org.json's opt default and icon is still built.
 */
package unnamed;

import org.json.JSONObject;

/** The web app of the configuration: its first page, its toolbar and floating buttons, its overlay icon. */
public class HtmlModePage {
	public String url;
	public boolean showToolbar;
	public boolean autoShowButtons;
	public SplashInfo icon;

	HtmlModePage(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		url = json.optString("Url");
		showToolbar = json.optBoolean("ShowToolbar");
		autoShowButtons = json.optBoolean("AutoShowButtons");
		icon = new SplashInfo(json.optJSONObject("Icon"));
	}
}
