package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The user centre (the signed-in user with the blocks of "UserCentre") and their orders counted by
 * state; the personal centre of the user that hpUid (or the page key) names, else of the signed-in
 * user (their card and the cells of "PersonalCentre", the orders cell counting the unfinished ones).
 */
final class UserCalls implements Calls {
	/** The order states, in the order of the counts' names. */
	private static final String[] COUNTS = { "PayCount", "ShipCount", "ReceiveCount", "CommentCount", "RefundCount" };

	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		if (!call.equals("/weshop/user/wsuserinfo") && !call.equals("/weshop/order/wsordernumber") && !call.equals("/weshop/user/wspersonalcenter"))
			return null;
		if (user == null)
			return StandInServer.status(false, "请先登录");
		if (call.equals("/weshop/user/wspersonalcenter")) {
			String uid = q.containsKey("Key") ? q.get("Key").substring(2) : q.getOrDefault("hpUid", user.getString("UserId"));
			user = StandInServer.find(server.data.getJSONArray("Users"), "UserId", uid);
			if (user == null)
				return StandInServer.status(false, "用户不存在");
			JSONObject counts = answer(server, "/weshop/order/wsordernumber", q, user);
			JSONArray items = new JSONArray(server.data.getJSONArray("PersonalCentre").toString());
			for (int i = 0; i < items.length(); i++)
				if (items.getJSONObject(i).getJSONObject("Action").getInt("Type") == 232)
					items.getJSONObject(i).put("Count", counts.getInt("PayCount") + counts.getInt("ShipCount") + counts.getInt("ReceiveCount"));
			JSONObject me = new JSONObject().put("UserName", user.getString("UserName")).put("Level", user.optString("Level", "普通会员"))
					.put("Phone", user.optString("Phone")).put("Email", user.optString("Email")).put("Avatar", user.optString("Avatar", "{host}/img/user.png"));
			return StandInServer.status(true, "").put("PageInfo", new JSONObject().put("Key", "pc" + user.getString("UserId"))).put("User", me)
					.put("Items", items);
		}
		if (call.equals("/weshop/user/wsuserinfo")) {
			JSONObject page = new JSONObject(server.data.getJSONObject("UserCentre").toString());
			JSONObject me = new JSONObject().put("UserId", user.getString("UserId")).put("UserName", user.getString("UserName"))
					.put("Avatar", user.optString("Avatar", "{host}/img/user.png"));
			if (user.has("MainShop"))
				me.put("MainShop", user.getJSONObject("MainShop"));
			return page.put("User", me).put("StatusInfo", StandInServer.status(true, "").getJSONObject("StatusInfo"));
		}
		JSONObject counts = StandInServer.status(true, "");
		for (String name : COUNTS)
			counts.put(name, 0);
		JSONArray orders = server.data.getJSONArray("Orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			int state = order.getInt("Status");
			if (order.getString("UserId").equals(user.getString("UserId")) && state >= 1 && state <= COUNTS.length)
				counts.put(COUNTS[state - 1], counts.getInt(COUNTS[state - 1]) + 1);
		}
		return counts;
	}
}
