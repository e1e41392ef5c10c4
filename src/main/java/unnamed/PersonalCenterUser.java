/*
 * Reads the user's name, level, phone, email and avatar from JSON, each an empty string when its
 * key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The user's card at the top of the personal centre. */
public class PersonalCenterUser implements Serializable {
	public String name;
	public String level;
	public String phone;
	public String email;
	public String avatar;

	public PersonalCenterUser(JSONObject json) {
		name = json.optString("UserName");
		level = json.optString("Level");
		phone = json.optString("Phone");
		email = json.optString("Email");
		avatar = json.optString("Avatar");
	}
}
