package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The product detail page's calls: the item with its shop, pictures, favourites and latest comments;
 * adding and removing a favourite; posting (or replying to) and deleting a comment. Items are
 * "WeShopItems" in data.json, shops "WeShopShops".
 */
final class DetailCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		switch (call) {
		case "/weshop/item/wsitemdetail":
			JSONObject item = StandInServer.find(server.data.getJSONArray("WeShopItems"), "ItemId", q.get("ItemId"));
			return item == null ? StandInServer.status(false, "商品不存在或已下架") : detail(server, item, user);
		case "/weshop/item/wsuserfavadd":
		case "/weshop/item/wsuserfavdel":
			return fav(server, call.endsWith("add"), q, user);
		case "/weshop/comment/wscommentadd":
			return "0".equals(q.get("ItemId")) ? null : addComment(server, q, user);
		case "/weshop/comment/wscommentdel":
			return deleteComment(server, q, user);
		default:
			return null;
		}
	}

	private JSONObject detail(StandInServer server, JSONObject item, JSONObject user) throws JSONException {
		JSONObject shop = StandInServer.find(server.data.getJSONArray("WeShopShops"), "ID", item.optString("ShopId"));
		JSONArray favs = item.getJSONArray("Favs");
		JSONArray favItems = new JSONArray();
		for (int i = favs.length() - 1; i >= 0 && favItems.length() < 6; i--)
			favItems.put(favItem(server, favs.getJSONObject(i)));
		JSONObject detail = new JSONObject().put("ItemId", item.getLong("ItemId")).put("GroupId", item.getLong("GroupId"))
				.put("Title", item.getString("Title")).put("Description", item.optString("Description")).put("SkuId", item.getString("SkuId"))
				.put("Price", new JSONObject().put("Prefix", "¥").put("Value", item.getDouble("Price")))
				.put("Favorited", user != null && StandInServer.find(favs, "UserId", user.getString("UserId")) != null)
				.put("FavCount", favs.length()).put("FavItems", favItems).put("RefreshOnReturn", item.optBoolean("RefreshOnReturn"))
				.put("BuyAction", new JSONObject().put("Type", 230).put("Title", item.getString("Title")).put("ActionParam", "&ItemId=" + item.getLong("ItemId")));
		if (item.has("Action"))
			detail.put("Action", item.getJSONObject("Action"));
		JSONArray comments = item.getJSONArray("Comments");
		JSONArray latest = new JSONArray();
		for (int i = comments.length() - 1; i >= 0 && latest.length() < 3; i--)
			latest.put(comment(server, comments.getJSONObject(i), user));
		JSONArray shopItems = new JSONArray();
		JSONArray items = server.data.getJSONArray("WeShopItems");
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).optString("ShopId").equals(shop.optString("ID")) && items.getJSONObject(i) != item)
				shopItems.put(new JSONObject().put("Type", 220).put("Title", items.getJSONObject(i).getString("Title"))
						.put("ActionParam", "&ItemId=" + items.getJSONObject(i).getLong("ItemId")));
		JSONObject shopAction = new JSONObject().put("Type", 200010).put("Title", shop.getString("Name")).put("ActionParam", "&shopId=" + shop.optString("ID"));
		return StandInServer.status(true, "").put("Item", detail).put("Pictures", item.getJSONArray("Pictures")).put("Comments", latest)
				.put("ShopLink", shopAction).put("ShopItems", shopItems)
				.put("Shop", new JSONObject().put("ID", shop.getLong("ID")).put("Name", shop.getString("Name")).put("UserId", shop.getLong("UserId"))
						.put("AltUserId", shop.getLong("AltUserId")).put("ImageUrl", shop.getString("ImageUrl")).put("Action", shopAction));
	}

	private JSONObject fav(StandInServer server, boolean add, Map<String, String> q, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		JSONObject item = StandInServer.find(server.data.getJSONArray("WeShopItems"), "ItemId", q.get("ItemId"));
		if (item == null)
			return StandInServer.status(false, "商品不存在或已下架");
		JSONArray favs = item.getJSONArray("Favs");
		for (int i = 0; i < favs.length(); i++) {
			if (favs.getJSONObject(i).getString("UserId").equals(user.getString("UserId"))) {
				if (add)
					return StandInServer.status(false, "您已经收藏过了");
				JSONObject fav = favItem(server, (JSONObject) favs.remove(i));
				return StandInServer.status(true, "已取消收藏").put("Item", fav);
			}
		}
		if (!add)
			return StandInServer.status(false, "您还没有收藏");
		JSONObject fav = new JSONObject().put("ID", nextId(server, "Favs")).put("UserId", user.getString("UserId"));
		favs.put(fav);
		return StandInServer.status(true, "收藏成功").put("Item", favItem(server, fav));
	}

	private JSONObject addComment(StandInServer server, Map<String, String> q, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		JSONObject item = StandInServer.find(server.data.getJSONArray("WeShopItems"), "ItemId", q.get("ItemId"));
		if (item == null)
			return StandInServer.status(false, "商品不存在或已下架");
		String content = q.containsKey("Content") ? q.get("Content").trim() : "";
		if (content.equals(""))
			return StandInServer.status(false, "请输入评论内容");
		JSONObject comment = new JSONObject().put("ID", nextId(server, "Comments")).put("UserId", user.getString("UserId")).put("Content", content)
				.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("Images", new JSONArray());
		String reply = q.containsKey("ReplyID") ? q.get("ReplyID") : "0";
		if (!reply.equals("0")) {
			if (StandInServer.find(item.getJSONArray("Comments"), "ID", reply) == null)
				return StandInServer.status(false, "回复的评论已被删除");
			comment.put("ReplyID", Long.parseLong(reply)).put("ReplyUID", q.get("ReplyUID"));
		}
		item.getJSONArray("Comments").put(comment);
		return StandInServer.status(true, "评论成功").put("Comment", comment(server, comment, user));
	}

	private JSONObject deleteComment(StandInServer server, Map<String, String> q, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		JSONArray items = server.data.getJSONArray("WeShopItems");
		for (int i = 0; i < items.length(); i++) {
			JSONArray comments = items.getJSONObject(i).getJSONArray("Comments");
			for (int j = 0; j < comments.length(); j++) {
				if (comments.getJSONObject(j).optString("ID").equals(q.get("ID"))) {
					if (!comments.getJSONObject(j).getString("UserId").equals(user.getString("UserId")))
						return StandInServer.status(false, "只能删除自己的评论");
					comments.remove(j);
					return StandInServer.status(true, "已删除");
				}
			}
		}
		return StandInServer.status(false, "评论不存在");
	}

	JSONObject comment(StandInServer server, JSONObject comment, JSONObject user) throws JSONException {
		JSONObject author = StandInServer.find(server.data.getJSONArray("Users"), "UserId", comment.getString("UserId"));
		return new JSONObject(comment.toString()).put("UserName", author == null ? "用户" + comment.getString("UserId") : author.getString("UserName"))
				.put("AvatarUrl", avatar(author)).put("Badge", author == null ? 0 : author.optInt("Badge"))
				.put("HomepageUid", comment.getLong("UserId"))
				.put("Deletable", user != null && comment.getString("UserId").equals(user.getString("UserId")));
	}

	private JSONObject favItem(StandInServer server, JSONObject fav) throws JSONException {
		JSONObject user = StandInServer.find(server.data.getJSONArray("Users"), "UserId", fav.getString("UserId"));
		return new JSONObject().put("ID", fav.getLong("ID")).put("UserId", fav.getString("UserId")).put("ImageUrl", avatar(user));
	}

	private static String avatar(JSONObject user) {
		return user == null || !user.has("AvatarUrl") ? "{host}/img/user.png" : user.optString("AvatarUrl");
	}

	/** One more than the highest id of the items' favourites or comments. */
	private static long nextId(StandInServer server, String key) throws JSONException {
		long id = 0;
		JSONArray items = server.data.getJSONArray("WeShopItems");
		for (int i = 0; i < items.length(); i++)
			for (int j = 0; j < items.getJSONObject(i).getJSONArray(key).length(); j++)
				id = Math.max(id, items.getJSONObject(i).getJSONArray(key).getJSONObject(j).getLong("ID"));
		return id + 1;
	}
}
