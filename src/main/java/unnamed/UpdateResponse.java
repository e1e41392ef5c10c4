/*
 * Parses the update answer into its status and the latest version, release date and download link.
 * Absent keys read as empty strings.
 */
package unnamed;

import org.json.JSONObject;

/** The server's latest version of the app. */
public class UpdateResponse {
	public ActionResult status;
	public String version;
	public String releaseDate;
	public String downloadUrl;

	public UpdateResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		version = json.optString("Version");
		releaseDate = json.optString("ReleaseDate");
		downloadUrl = json.optString("DownloadUrl");
	}
}
