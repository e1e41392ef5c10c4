package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Conversations with the shop, from "Conversations" in data.json, and a buyer's own ones with a
 * seller (its UserId and SellerUid): each keeps its messages and, per user, the last message read,
 * so that the list counts the unread ones.
 */
final class MessageCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		if (!call.startsWith("/weshop/user/wsmsg"))
			return null;
		if (user == null)
			return StandInServer.status(false, "请先登录");
		String uid = user.getString("UserId");
		JSONArray conversations = server.data.getJSONArray("Conversations");
		if (call.equals("/weshop/user/wsmsglast")) {
			JSONArray items = new JSONArray();
			for (int i = 0; i < conversations.length(); i++) {
				JSONObject c = conversations.getJSONObject(i);
				JSONArray messages = c.getJSONArray("Messages");
				if (messages.length() == 0 || !c.optString("UserId", uid).equals(uid))
					continue;
				JSONObject last = messages.getJSONObject(messages.length() - 1);
				items.put(new JSONObject().put("ID", c.getLong("ID")).put("Title", c.getString("Title")).put("Avatar", c.getString("Avatar"))
						.put("Content", last.getString("Content")).put("Time", last.getString("SendTime")).put("UnreadCount", unread(c, uid)));
			}
			return page(items, q, false);
		}
		JSONObject c = StandInServer.find(conversations, "ID", q.get("ConversationID"));
		if (c == null)
			return StandInServer.status(false, "没有这个会话");
		JSONArray messages = c.getJSONArray("Messages");
		if (call.equals("/weshop/user/wsmsghistory")) {
			JSONArray items = new JSONArray();
			for (int i = messages.length() - 1; i >= 0; i--) {
				JSONObject m = messages.getJSONObject(i);
				items.put(new JSONObject(m.toString()).put("Outgoing", m.getString("From").equals(uid))
						.put("Avatar", m.getString("From").equals("0") ? c.getString("Avatar") : "{host}/img/user.png"));
			}
			c.getJSONObject("ReadBy").put(uid, messages.length());
			return page(items, q, true).put("Goods", c.getJSONArray("Goods"));
		}
		if (call.equals("/weshop/user/wsmsgadd")) {
			if (q.get("Msg") == null || q.get("Msg").trim().equals(""))
				return StandInServer.status(false, "消息不能为空");
			JSONObject m = new JSONObject().put("ID", messages.length() + 1).put("From", uid)
					.put("Content", q.get("Msg")).put("SendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("GoodsID", 0);
			messages.put(m);
			c.getJSONObject("ReadBy").put(uid, m.getLong("ID"));
			return StandInServer.status(true, "").put("Data", new JSONObject(m.toString()).put("Outgoing", true).put("Avatar", "{host}/img/user.png"));
		}
		return null;
	}

	/** The id of the buyer's conversation with the seller, started when there is none. */
	static String conversation(JSONObject data, String uid, String seller, String title) throws JSONException {
		JSONArray conversations = data.getJSONArray("Conversations");
		for (int i = 0; i < conversations.length(); i++)
			if (conversations.getJSONObject(i).optString("UserId").equals(uid) && conversations.getJSONObject(i).optString("SellerUid").equals(seller))
				return conversations.getJSONObject(i).getString("ID");
		String id = String.valueOf(conversations.length() + 1);
		conversations.put(new JSONObject().put("ID", id).put("Title", title).put("Avatar", "{host}/img/shop.png").put("ReadBy", new JSONObject())
				.put("Goods", new JSONArray()).put("Messages", new JSONArray()).put("UserId", uid).put("SellerUid", seller));
		return id;
	}

	private static int unread(JSONObject c, String uid) throws JSONException {
		JSONArray messages = c.getJSONArray("Messages");
		long read = c.getJSONObject("ReadBy").optLong(uid);
		int count = 0;
		for (int i = 0; i < messages.length(); i++)
			if (messages.getJSONObject(i).getLong("ID") > read && !messages.getJSONObject(i).getString("From").equals(uid))
				count++;
		return count;
	}

	/** The page that PageIndex and PageSize ask for, with its PageInfo. */
	private static JSONObject page(JSONArray all, Map<String, String> q, boolean chat) throws JSONException {
		int size = Integer.parseInt(q.containsKey("PageSize") ? q.get("PageSize") : "20");
		int index = Integer.parseInt(q.containsKey("PageIndex") ? q.get("PageIndex") : "1");
		JSONArray items = new JSONArray();
		for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++)
			items.put(all.get(i));
		return StandInServer.status(true, "").put("Items", items)
				.put("PageInfo", new JSONObject().put("PageCount", (all.length() + size - 1) / size).put("RecordCount", all.length()));
	}
}
