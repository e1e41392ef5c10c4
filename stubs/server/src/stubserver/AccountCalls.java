/*
 * Stand-in for the server's account calls: password login, registration, password and user-name
 * changes, and the phone login with a code that the stand-in makes and keeps under "PhoneCodes"
 * in its data (no SMS is sent).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class AccountCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		JSONArray users = server.data.getJSONArray("Users");
		switch (call) {
		case "/passport/userlogin":
			JSONObject account = StandInServer.find(users, "UserName", q.get("u"));
			if (account == null || !account.getString("Password").equals(q.get("p")))
				return StandInServer.status(false, "用户名或密码错误");
			return StandInServer.status(true, "登录成功").put("LoginStr", account.getString("LoginStr"))
					.put("UserName", account.getString("UserName"));
		case "/passport/userreg":
			String name = q.containsKey("UserName") ? q.get("UserName").trim() : "";
			if (name.equals("") || q.get("PassWord") == null || q.get("PassWord").equals(""))
				return StandInServer.status(false, "用户名和密码不能为空");
			if (StandInServer.find(users, "UserName", name) != null)
				return StandInServer.status(false, "用户名已存在");
			account = newUser(server, users, name, q.get("PassWord"));
			account.put("Phone", q.containsKey("UserPhone") ? q.get("UserPhone") : "").put("Email", q.containsKey("UserEmail") ? q.get("UserEmail") : "");
			return StandInServer.status(true, "注册成功").put("LoginStr", account.getString("LoginStr")).put("UserName", name);
		case "/passport/userpswedit":
			if (user == null)
				return StandInServer.status(false, "请先登录");
			if (!user.getString("Password").equals(q.get("OldPassWord")))
				return StandInServer.status(false, "原密码错误");
			if (q.get("NewPassWord") == null || q.get("NewPassWord").equals(""))
				return StandInServer.status(false, "新密码不能为空");
			user.put("Password", q.get("NewPassWord"));
			return StandInServer.status(true, "密码修改成功");
		case "/passport/usernameedit":
			if (user == null)
				return StandInServer.status(false, "请先登录");
			if (!user.getString("Password").equals(q.get("PassWord")))
				return StandInServer.status(false, "密码错误");
			name = q.containsKey("UserName") ? q.get("UserName").trim() : "";
			if (name.equals(""))
				return StandInServer.status(false, "用户名不能为空");
			if (StandInServer.find(users, "UserName", name) != null)
				return StandInServer.status(false, "用户名已存在");
			user.put("UserName", name);
			return StandInServer.status(true, "用户名修改成功");
		case "/weshop/login/wsuserloginsendphonecode":
			String phone = q.get("phone");
			if (phone == null || !phone.matches("1\\d{10}"))
				return StandInServer.status(false, "手机号码不正确");
			String code = String.valueOf(100000 + server.random.nextInt(900000));
			codes(server).put(phone, code);
			return StandInServer.status(true, "验证码已发送");
		case "/weshop/login/wsuserloginbyphone":
			phone = q.get("phone");
			if (phone == null || q.get("code") == null || !q.get("code").equals(codes(server).optString(phone, null)))
				return StandInServer.status(false, "验证码错误");
			codes(server).remove(phone);
			account = StandInServer.find(users, "Phone", phone);
			if (account == null)
				account = newUser(server, users, phone, "").put("Phone", phone);
			String loginString = q.get("loginstr");
			if (loginString != null && !loginString.equals("")) {
				if (user != null)
					user.put("LoginStr", server.token());
				account.put("LoginStr", loginString);
			}
			return StandInServer.status(true, "登录成功").put("UserId", account.getString("UserId"))
					.put("UserName", account.getString("UserName")).put("UserToken", account.getString("Token"));
		default:
			return null;
		}
	}

	private static JSONObject newUser(StandInServer server, JSONArray users, String name, String password) throws JSONException {
		JSONObject account = new JSONObject().put("UserId", String.valueOf(1000 + users.length())).put("UserName", name)
				.put("Password", password).put("LoginStr", server.token()).put("Token", server.token()).put("DevID", "").put("DevName", "");
		users.put(account);
		return account;
	}

	private static JSONObject codes(StandInServer server) throws JSONException {
		if (!server.data.has("PhoneCodes"))
			server.data.put("PhoneCodes", new JSONObject());
		return server.data.getJSONObject("PhoneCodes");
	}
}
