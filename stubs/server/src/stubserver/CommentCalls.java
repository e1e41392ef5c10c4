package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The comment list's and the evaluation's calls: an item's comments (all, or the user's own) and
 * its evaluations page by page, liking a comment, the shop owner's approval of a pending one, an
 * evaluation posted as a comment (WsCommentAdd with ItemId 0, the item in "Extra"), and the
 * evaluation that finishes an order to review (Status 4 to 6, "OrderEvaluations" in data.json).
 */
final class CommentCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		switch (call) {
		case "/weshop/comment/wscommentlist":
		case "/weshop/comment/wsevaluationlist":
			return list(server, call.endsWith("evaluationlist"), q, user);
		case "/weshop/item/wscommentapproval":
			return like(server, q.get("commentId"), user);
		case "/weshop/comment/wscommentaudit":
			return approve(server, q.get("ID"), user);
		case "/weshop/comment/wscommentadd":
			return evaluate(server, q, user);
		case "/weshop/order/wsorderfinish":
			return finishOrder(server, q, user);
		default:
			return null;
		}
	}

	private JSONObject list(StandInServer server, boolean evaluations, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject item = StandInServer.find(server.data.getJSONArray("WeShopItems"), "ItemId", q.get("ItemId"));
		if (item == null)
			return StandInServer.status(false, "商品不存在或已下架");
		boolean self = "1".equals(q.get("self"));
		if (self && user == null)
			return StandInServer.status(false, "请先登录");
		JSONArray comments = item.getJSONArray("Comments");
		JSONArray chosen = new JSONArray();
		for (int i = comments.length() - 1; i >= 0; i--) {
			JSONObject comment = comments.getJSONObject(i);
			if ((!evaluations || comment.optBoolean("Evaluation")) && (!self || comment.getString("UserId").equals(user.getString("UserId"))))
				chosen.put(comment);
		}
		int size = Math.max(1, Integer.parseInt(q.containsKey("PageSize") ? q.get("PageSize") : "20"));
		int current = Math.max(1, Integer.parseInt(q.containsKey("CurrentPage") ? q.get("CurrentPage") : "1"));
		boolean owner = user != null && owner(server, item, user);
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < chosen.length() && i < current * size; i++) {
			JSONObject comment = chosen.getJSONObject(i);
			page.put(new DetailCalls().comment(server, comment, user).put("Approvable", owner && comment.optBoolean("Pending"))
					.put("LikeCount", comment.has("Likes") ? comment.getJSONArray("Likes").length() : 0));
		}
		return StandInServer.status(true, "").put("Comments", page).put("PageInfo", new JSONObject().put("Total", chosen.length())
				.put("PageCount", (chosen.length() + size - 1) / size).put("CurrentPage", current));
	}

	private JSONObject like(StandInServer server, String commentId, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		JSONObject[] found = comment(server, commentId);
		if (found == null)
			return StandInServer.status(false, "评论不存在");
		if (!found[1].has("Likes"))
			found[1].put("Likes", new JSONArray());
		JSONArray likes = found[1].getJSONArray("Likes");
		for (int i = 0; i < likes.length(); i++)
			if (likes.getString(i).equals(user.getString("UserId")))
				return StandInServer.status(false, "您已经赞过了");
		likes.put(user.getString("UserId"));
		return StandInServer.status(true, "点赞成功");
	}

	private JSONObject approve(StandInServer server, String commentId, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		JSONObject[] found = comment(server, commentId);
		if (found == null)
			return StandInServer.status(false, "评论不存在");
		if (!owner(server, found[0], user))
			return StandInServer.status(false, "只有店主可以审核评论");
		if (!found[1].optBoolean("Pending"))
			return StandInServer.status(false, "该评论已经审核过了");
		found[1].put("Pending", false);
		return StandInServer.status(true, "审核通过");
	}

	/** An evaluation of an item, which waits for the shop owner's approval. */
	private JSONObject evaluate(StandInServer server, Map<String, String> q, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		String itemId = param(q.get("Extra"), "ItemId");
		JSONObject item = StandInServer.find(server.data.getJSONArray("WeShopItems"), "ItemId", itemId);
		if (item == null)
			return StandInServer.status(false, "商品不存在或已下架");
		String content = q.containsKey("Content") ? q.get("Content").trim() : "";
		if (content.equals(""))
			return StandInServer.status(false, "请填写评价内容");
		long id = 0;
		JSONArray items = server.data.getJSONArray("WeShopItems");
		for (int i = 0; i < items.length(); i++)
			for (int j = 0; j < items.getJSONObject(i).getJSONArray("Comments").length(); j++)
				id = Math.max(id, items.getJSONObject(i).getJSONArray("Comments").getJSONObject(j).getLong("ID"));
		JSONObject comment = new JSONObject().put("ID", id + 1).put("UserId", user.getString("UserId")).put("Content", content)
				.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("Images", new JSONArray())
				.put("PicIds", q.containsKey("Images") ? q.get("Images") : "").put("Evaluation", true).put("Pending", true);
		item.getJSONArray("Comments").put(comment);
		return StandInServer.status(true, "评价成功").put("Comment", new DetailCalls().comment(server, comment, user));
	}

	private JSONObject finishOrder(StandInServer server, Map<String, String> q, JSONObject user) throws JSONException {
		if (user == null)
			return StandInServer.status(false, "请先登录");
		String orderId = q.get("OrderId");
		JSONObject order = StandInServer.find(server.data.getJSONArray("Orders"), "OrderId", orderId);
		if (order == null || !order.getString("UserId").equals(user.getString("UserId")))
			return StandInServer.status(false, "订单不存在");
		String msg = q.containsKey("msg") ? q.get("msg").trim() : "";
		String pics = q.containsKey("PicIds") ? q.get("PicIds") : "";
		if (msg.equals("") && pics.equals(""))
			return StandInServer.status(false, "请填写评价内容");
		JSONArray done = server.data.getJSONArray("OrderEvaluations");
		for (int i = 0; i < done.length(); i++)
			if (done.getJSONObject(i).getString("OrderId").equals(orderId) && done.getJSONObject(i).getString("UserId").equals(user.getString("UserId")))
				return StandInServer.status(false, "该订单已经评价过了");
		if (order.getInt("Status") != 4)
			return StandInServer.status(false, "该订单不能评价");
		order.put("Status", 6);
		done.put(new JSONObject().put("OrderId", orderId).put("UserId", user.getString("UserId")).put("Msg", msg).put("PicIds", pics));
		return StandInServer.status(true, "评价成功，订单已完成");
	}

	/** The item and the comment of that id. */
	private static JSONObject[] comment(StandInServer server, String commentId) throws JSONException {
		JSONArray items = server.data.getJSONArray("WeShopItems");
		for (int i = 0; i < items.length(); i++) {
			JSONObject comment = StandInServer.find(items.getJSONObject(i).getJSONArray("Comments"), "ID", commentId);
			if (comment != null)
				return new JSONObject[] { items.getJSONObject(i), comment };
		}
		return null;
	}

	private static boolean owner(StandInServer server, JSONObject item, JSONObject user) throws JSONException {
		JSONObject shop = StandInServer.find(server.data.getJSONArray("WeShopShops"), "ID", item.optString("ShopId"));
		return shop != null && shop.getString("UserId").equals(user.getString("UserId"));
	}

	/** The value of a parameter in a query such as "&ItemId=1&gid=1". */
	private static String param(String query, String name) {
		for (String pair : query == null ? new String[0] : query.split("&"))
			if (pair.startsWith(name + "="))
				return pair.substring(name.length() + 1);
		return null;
	}
}
