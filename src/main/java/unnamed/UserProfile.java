/*
 * Reads the user's id, name and avatar link. mainShop comes from UserInfoBlock.of and is null when
 * the answer has no MainShop block.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The signed-in user as the user centre shows them, with the shop they run, if any. */
public class UserProfile implements Serializable {
	public String uid;
	public String name;
	public String avatarUrl;
	public UserInfoBlock mainShop;

	public UserProfile(JSONObject json) {
		uid = json.optString("UserId");
		name = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		mainShop = UserInfoBlock.of(json, "MainShop");
	}
}
