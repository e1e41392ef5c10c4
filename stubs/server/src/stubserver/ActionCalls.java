package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The generic actions (the forms of "ActionForms": pages, choices, likes, posts and replies to a
 * post), logout, the update check, shares and the check for new messages.
 */
final class ActionCalls implements Calls {
	private static final String[] SHARE_TARGETS = {"", "微信好友", "微信朋友圈", "新浪微博", "QQ空间"};

	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		switch (call) {
		case "/app/action":
			return action(server, q, user);
		case "/weshop/login/wsuserlogout":
			if (user == null)
				return StandInServer.status(false, "您还没有登录");
			user.put("LoginStr", server.token());
			return StandInServer.status(true, "已退出登录");
		case "/utility/update":
			JSONObject update = server.data.optJSONObject("Update");
			if (update == null)
				return StandInServer.status(false, "已是最新版本");
			return StandInServer.status(true, "").put("Version", update.getString("Version")).put("ReleaseDate", update.getString("ReleaseDate"))
					.put("DownloadUrl", update.getString("DownloadUrl"));
		case "/content/share2aiidnew":
			return share(server, q, user);
		case "/app/checknew":
			int count = 0;
			JSONArray messages = server.data.getJSONArray("Messages");
			for (int i = 0; i < messages.length(); i++) {
				String to = messages.getJSONObject(i).getString("ToUserId");
				if (!messages.getJSONObject(i).optBoolean("Read") && (to.equals("0") || user != null && to.equals(user.getString("UserId"))))
					count++;
			}
			return StandInServer.status(true, "").put("Count", count);
		default:
			return null;
		}
	}

	private JSONObject action(StandInServer server, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject form = StandInServer.find(server.data.getJSONArray("ActionForms"), "ActionID", q.get("ActionID"));
		if (form == null)
			return StandInServer.status(false, "没有这个操作");
		if (form.has("Choices")) {
			JSONArray choices = form.getJSONArray("Choices");
			int page = q.containsKey("CurrentPage") ? Integer.parseInt(q.get("CurrentPage")) : 1;
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * 5; i < Math.min(page * 5, choices.length()); i++)
				items.put(choices.get(i));
			return StandInServer.status(false, form.getString("Message")).put("Actions", items).put("IsLastPage", page * 5 >= choices.length());
		}
		if (form.has("Likes")) {
			form.put("Likes", form.getInt("Likes") + 1);
			return StandInServer.status(true, "点赞成功").put("Fields", new JSONArray().put(field("点赞数", String.valueOf(form.getInt("Likes")))));
		}
		if (q.containsKey("Content")) {
			String content = q.get("Content").trim();
			if (!form.has("Input"))
				return StandInServer.status(false, "这里不能留言");
			if (user == null)
				return StandInServer.status(false, "请先登录");
			if (content.isEmpty())
				return StandInServer.status(false, "留言内容不能为空");
			if (content.length() > 140)
				return StandInServer.status(false, "留言不能超过140字");
			if (form.has("Reply"))
				return ContentCalls.reply(server.data, form, q.get("SourceID"), user, content);
			form.getJSONArray("Posts").put(new JSONObject().put("UserName", user.getString("UserName")).put("Content", content)
					.put("Subscribe", "1".equals(q.get("Subscribe"))));
			JSONObject next = new JSONObject().put("Type", 3).put("Title", "查看留言").put("ActionID", form.getInt("ActionID"));
			return StandInServer.status(true, "留言成功").put("Actions", new JSONArray().put(next));
		}
		JSONObject page = StandInServer.status(true, "");
		JSONArray fields = new JSONArray(form.optJSONArray("Fields") == null ? "[]" : form.getJSONArray("Fields").toString());
		JSONArray posts = form.optJSONArray("Posts");
		for (int i = 0; posts != null && i < posts.length(); i++)
			fields.put(field(posts.getJSONObject(i).getString("UserName"), posts.getJSONObject(i).getString("Content")));
		page.put("Fields", fields).put("ImageUrl", form.optString("ImageUrl"));
		for (String key : new String[] {"Groups", "Check", "Input"})
			if (form.has(key))
				page.put(key, form.get(key));
		return page;
	}

	private JSONObject share(StandInServer server, Map<String, String> q, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		int type = q.containsKey("sharetype") ? Integer.parseInt(q.get("sharetype")) : 0;
		if (type < 1 || type >= SHARE_TARGETS.length)
			return StandInServer.status(false, "不支持这种分享方式");
		String title = q.containsKey("title") ? q.get("title").trim() : "";
		if (title.isEmpty())
			return StandInServer.status(false, "分享的标题不能为空");
		JSONObject item = new JSONObject(q.get("ActionItem"));
		if (!server.data.has("Shares"))
			server.data.put("Shares", new JSONArray());
		JSONArray shares = server.data.getJSONArray("Shares");
		shares.put(new JSONObject().put("UserId", user.getString("UserId")).put("Type", type).put("Title", title).put("ImageUrl", q.get("imgurl"))
				.put("Description", q.get("description")).put("ActionItem", item));
		int count = 0;
		for (int i = 0; i < shares.length(); i++)
			if (shares.getJSONObject(i).getString("UserId").equals(user.getString("UserId")))
				count++;
		JSONArray fields = new JSONArray().put(field("分享到", SHARE_TARGETS[type])).put(field("标题", title)).put(field("您已分享", count + "次"));
		return StandInServer.status(true, "分享成功").put("Fields", fields);
	}

	private static JSONObject field(String key, String value) throws JSONException {
		return new JSONObject().put("Key", key).put("Value", value);
	}
}
