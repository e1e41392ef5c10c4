/*
 * Parses the user centre page. The user is always built, from an empty object when User is absent.
 * Each block goes through UserInfoBlock.of and is null when its key is missing, so every block
 * needs a null check before use. hideAccount keeps the raw string, which is empty when absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The user centre's page: the user and the blocks below the order counts. */
public class UserInfoData implements Serializable {
	public ActionResult status;
	public UserProfile user;
	public UserInfoBlock productBlock;
	public UserInfoBlock sectionBlock;
	public UserInfoBlock footer;
	public UserInfoBlock rank;
	public UserInfoBlock stats;
	/** The entries that open other screens by their type. */
	public UserInfoBlock menu;
	public String hideAccount;

	public UserInfoData(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		user = new UserProfile(json.optJSONObject("User") == null ? new JSONObject() : json.optJSONObject("User"));
		productBlock = UserInfoBlock.of(json, "ProductBlock");
		sectionBlock = UserInfoBlock.of(json, "SectionBlock");
		footer = UserInfoBlock.of(json, "Footer");
		rank = UserInfoBlock.of(json, "Rank");
		stats = UserInfoBlock.of(json, "Stats");
		menu = UserInfoBlock.of(json, "Menu");
		hideAccount = json.optString("HideAccount");
	}
}
