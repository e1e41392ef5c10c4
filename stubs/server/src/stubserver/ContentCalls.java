/*
 * Stand-in calls of the content part: articles read page by page, module pages, posts with their
 * reposts and comments, people with their feeds, and the friends' activity feed.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ContentCalls implements Calls {
	private static final int REPLIES = 2;

	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		switch (call) {
		case "/content/contentshow":
			switch (q.getOrDefault("Type", "")) {
			case "701":
				return article(server.data, q);
			case "703":
				JSONObject post = StandInServer.find(server.data.getJSONArray("Posts"), "ID", q.get("ID"));
				return post == null ? StandInServer.status(false, "微博不存在或已删除")
						: page(post(server.data, post, Integer.parseInt(q.getOrDefault("Count", "" + REPLIES))), "微博正文");
			case "704":
				return person(server.data, q.get("ID"));
			default:
				return StandInServer.status(false, "不支持的内容类型");
			}
		case "/app/modulepage":
			JSONObject module = StandInServer.find(server.data.getJSONArray("ModulePages"), "ID", q.get("ID"));
			return module == null ? StandInServer.status(false, "页面不存在") : copy(module).put("StatusInfo", ok());
		case "/weshop/friend/wsfrienddynamic":
			return friendDynamic(server.data.getJSONArray("FriendDynamics"), Integer.parseInt(q.get("CurrentPage")),
					Integer.parseInt(q.get("PageSize")));
		default:
			return null;
		}
	}

	/** A page of an article, by its id or, for a link followed inside one, by its web address. */
	private static JSONObject article(JSONObject data, Map<String, String> q) throws JSONException {
		JSONArray articles = data.getJSONArray("Articles");
		String url = q.getOrDefault("Url", "");
		JSONObject article = url.equals("") ? StandInServer.find(articles, "ID", q.get("ID")) : StandInServer.find(articles, "Url", url);
		if (article == null) {
			JSONObject answer = StandInServer.status(false, "文章不存在或已删除");
			JSONObject first = articles.getJSONObject(0);
			answer.getJSONObject("StatusInfo").put("Actions",
					new JSONArray().put(new JSONObject().put("Type", 701).put("Title", first.getString("Title")).put("ActionID", first.getInt("ID"))));
			return answer;
		}
		JSONArray pages = article.getJSONArray("Pages");
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
		if (page < 1 || page > pages.length())
			return StandInServer.status(false, "没有这一页");
		String html = pages.getString(page - 1);
		if ("0".equals(q.get("NoOptimize")))
			html = html.replaceAll(" style=\\\\?\"[^\"]*\\\\?\"", "");
		return StandInServer.status(true, "").put("Html", html).put("Title", article.getString("Title")).put("Url", article.getString("Url"));
	}

	/** A post as the app shows it: author, text, image, the post it forwards, counts, and its first replies. */
	private static JSONObject post(JSONObject data, JSONObject post, int count) throws JSONException {
		JSONObject detail = new JSONObject().put("Item", item(data, post));
		JSONArray reposts = new JSONArray();
		JSONArray posts = data.getJSONArray("Posts");
		for (int i = 0; i < posts.length(); i++)
			if (posts.getJSONObject(i).optInt("ForwardOf") == post.getInt("ID"))
				reposts.put(item(data, posts.getJSONObject(i)));
		JSONArray comments = new JSONArray();
		JSONArray replies = post.getJSONArray("Comments");
		for (int i = 0; i < replies.length(); i++)
			comments.put(item(data, replies.getJSONObject(i)));
		detail.put("Reposts", replies(reposts, post, count)).put("Comments", replies(comments, post, count));
		detail.put("CommentAction", new JSONObject().put("Type", 3).put("Title", "评论").put("ActionID", 310).put("SourceID", post.getInt("ID")));
		return detail.put("RepostAction", new JSONObject().put("Type", 3).put("Title", "转发").put("ActionID", 311).put("SourceID", post.getInt("ID")));
	}

	/** The user's comment on a post or repost of it, by their person (made on their first), and the post to see. */
	static JSONObject reply(JSONObject data, JSONObject form, String id, JSONObject user, String content) throws JSONException {
		JSONArray posts = data.getJSONArray("Posts");
		JSONObject post = StandInServer.find(posts, "ID", id);
		if (post == null)
			return StandInServer.status(false, "微博不存在或已删除");
		JSONArray people = data.getJSONArray("People");
		JSONObject person = StandInServer.find(people, "UserId", user.getString("UserId"));
		if (person == null) {
			person = new JSONObject().put("ID", people.length() + 1).put("Name", user.getString("UserName"))
					.put("Avatar", user.optString("Avatar", "{host}/img/user.png")).put("Intro", "").put("UserId", user.getString("UserId"));
			people.put(person);
		}
		if (form.getString("Reply").equals("Comments"))
			post.getJSONArray("Comments").put(new JSONObject().put("PersonID", person.getInt("ID")).put("Content", content));
		else
			posts.put(new JSONObject().put("ID", posts.length() + 1).put("PersonID", person.getInt("ID")).put("Content", new JSONArray().put(content))
					.put("ForwardOf", post.getInt("ID")).put("Source", "来自微商城").put("Comments", new JSONArray()));
		JSONObject next = new JSONObject().put("Type", 703).put("Title", "查看微博").put("ActionID", post.getInt("ID"));
		return StandInServer.status(true, form.getString("Title") + "成功").put("Actions", new JSONArray().put(next));
	}

	private static JSONObject replies(JSONArray all, JSONObject post, int count) throws JSONException {
		JSONArray shown = new JSONArray();
		for (int i = 0; i < all.length() && i < count; i++)
			shown.put(all.get(i));
		JSONObject page = new JSONObject().put("Items", shown);
		if (all.length() > count)
			page.put("MoreAction", new JSONObject().put("Type", 703).put("ActionID", post.getInt("ID")).put("ActionParam", "Count=" + (count + REPLIES)));
		return page;
	}

	/** A post or a reply with its author, who opens their page. */
	private static JSONObject item(JSONObject data, JSONObject post) throws JSONException {
		JSONObject person = StandInServer.find(data.getJSONArray("People"), "ID", post.optString("PersonID"));
		JSONObject user = new JSONObject().put("Nick", person.getString("Name")).put("AvatarUrl", person.getString("Avatar"))
				.put("SmallAvatarUrl", person.getString("Avatar"))
				.put("Action", new JSONObject().put("Type", 704).put("Title", person.getString("Name")).put("ActionID", person.getInt("ID")));
		Object content = post.get("Content");
		JSONObject item = new JSONObject().put("User", user).put("Content", content instanceof JSONArray ? content : new JSONArray().put(content))
				.put("ImageUrl", post.optString("ImageUrl")).put("Source", post.optString("Source"));
		if (!post.has("ID"))
			return item;
		JSONArray posts = data.getJSONArray("Posts");
		int reposts = 0;
		for (int i = 0; i < posts.length(); i++)
			if (posts.getJSONObject(i).optInt("ForwardOf") == post.getInt("ID"))
				reposts++;
		item.put("RepostCount", reposts).put("CommentCount", post.getJSONArray("Comments").length());
		if (post.has("ForwardOf"))
			item.put("Forwarded", item(data, StandInServer.find(posts, "ID", post.getString("ForwardOf"))));
		return item;
	}

	/** A person and the feed of their posts, newest first; a forward quotes the post it forwards. */
	private static JSONObject person(JSONObject data, String id) throws JSONException {
		JSONObject person = StandInServer.find(data.getJSONArray("People"), "ID", id);
		if (person == null)
			return StandInServer.status(false, "用户不存在");
		JSONArray feed = new JSONArray();
		JSONArray posts = data.getJSONArray("Posts");
		for (int i = posts.length() - 1; i >= 0; i--) {
			JSONObject post = posts.getJSONObject(i);
			if (post.getInt("PersonID") != person.getInt("ID"))
				continue;
			JSONObject item = item(data, post);
			JSONObject entry = new JSONObject().put("Avatar", person.getString("Avatar")).put("Name", person.getString("Name"))
					.put("Content", join(post.getJSONArray("Content"))).put("Image", post.optString("ImageUrl")).put("Footer", post.optString("Source"))
					.put("Action", new JSONObject().put("Type", 703).put("Title", "微博正文").put("ActionID", post.getInt("ID")));
			if (item.has("Forwarded")) {
				JSONObject quoted = item.getJSONObject("Forwarded");
				entry.put("Quote", new JSONObject().put("Title", quoted.getJSONObject("User").getString("Nick")).put("Content", join(quoted.getJSONArray("Content")))
						.put("Image", quoted.optString("ImageUrl")).put("Info", quoted.getInt("RepostCount")).put("ExtraInfo", quoted.getInt("CommentCount")));
			}
			feed.put(entry);
		}
		return page(new JSONObject().put("Name", person.getString("Name")).put("Avatar", person.getString("Avatar"))
				.put("Intro", person.getString("Intro")).put("Feed", feed), person.getString("Name"));
	}

	private static JSONObject friendDynamic(JSONArray all, int page, int size) throws JSONException {
		if (page < 1 || size < 1)
			return StandInServer.status(false, "页码错误");
		int total = (all.length() + size - 1) / size;
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < all.length() && i < page * size; i++)
			items.put(all.get(i));
		return StandInServer.status(true, "").put("Items", items)
				.put("Page", new JSONObject().put("CurrentPage", page).put("NextPage", page + 1).put("TotalPage", total));
	}

	/** Posts and people travel as the data of a content page. */
	private static JSONObject page(JSONObject content, String title) throws JSONException {
		return StandInServer.status(true, "").put("Html", content.toString()).put("Title", title);
	}

	private static String join(JSONArray parts) throws JSONException {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < parts.length(); i++)
			text.append(parts.getString(i));
		return text.toString();
	}

	private static JSONObject copy(JSONObject json) throws JSONException {
		return new JSONObject(json.toString());
	}

	private static JSONObject ok() throws JSONException {
		return StandInServer.status(true, "").getJSONObject("StatusInfo");
	}
}
