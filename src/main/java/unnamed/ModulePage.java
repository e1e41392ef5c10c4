/*
 * Parses the page's status, its HTML, its background colour and image address, and its Modules as
 * action items.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page that the server defines: HTML, or modules (actions) shown natively over a background. */
public class ModulePage implements Serializable {
	public ActionResult result;
	public String html;
	public int backgroundColor;
	public String backgroundUrl;
	public ArrayList modules;

	public ModulePage(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		html = json.optString("Html");
		// The hex text is parsed as a long so eight-digit values above the int range still parse;
		// the cast keeps the low 32 bits, e.g. "FF336699" gives 4281558681, then -13408615. A
		// missing key gives 0.
		backgroundColor = (int) Long.parseLong(json.optString("BackgroundColor", "0"), 16);
		backgroundUrl = json.optString("BackgroundUrl");
		modules = ActionItem.list(json.optJSONArray("Modules"));
	}
}
