package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stand-in's lists: pages of a list or grid (its rows and images under a parent entry, and the
 * actions it offers), the products of a category, a user's favourites, and a shake's random draw.
 */
final class ListCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		switch (call) {
		case "/app/list":
			JSONObject list = server.data.getJSONObject("Lists").optJSONObject(q.getOrDefault("SourceID", ""));
			if (list == null)
				return StandInServer.status(false, "没有这个列表");
			String parent = q.getOrDefault("ParentID", "");
			JSONObject answer = page(children(list.optJSONArray("Items"), parent), q, "Items");
			JSONObject images = page(children(list.optJSONArray("Images"), parent), q, "Images");
			if (images.getJSONObject("PageInfo").getInt("PageCount") > answer.getJSONObject("PageInfo").getInt("PageCount"))
				answer.put("PageInfo", images.getJSONObject("PageInfo"));
			return answer.put("Images", images.getJSONArray("Images")).put("Actions", list.optJSONArray("Actions"));
		case "/weshop/item/wsitemlist":
			JSONArray all = server.data.getJSONArray("Products"), products = new JSONArray();
			for (int i = 0; i < all.length(); i++)
				if (!q.containsKey("Category") || all.getJSONObject(i).optString("Category").equals(q.get("Category")))
					products.put(product(all.getJSONObject(i)));
			if (products.length() == 0)
				return StandInServer.status(false, "该分类下没有商品");
			return page(products, q, "Items");
		case "/weshop/item/wsitemfavlist":
			if (user == null)
				return StandInServer.status(false, "请先登录");
			JSONArray favs = server.data.getJSONArray("Favourites"), rows = new JSONArray();
			for (int i = 0; i < favs.length(); i++)
				if (favs.getJSONObject(i).getString("UserId").equals(user.getString("UserId"))) {
					JSONObject product = product(StandInServer.find(server.data.getJSONArray("Products"), "ID", favs.getJSONObject(i).getString("ItemId")));
					rows.put(new JSONObject().put("ID", product.getString("ID")).put("Title", product.getString("Title"))
							.put("ImageUrl", product.getJSONArray("ImageUrls").getString(0)).put("Actions", new JSONArray().put(product.get("Action"))));
				}
			return page(rows, q, "Items");
		case "/app/shake":
			JSONArray pool = server.data.getJSONObject("Shake").optJSONArray(q.getOrDefault("SourceID", ""));
			if (pool == null || pool.length() == 0)
				return StandInServer.status(false, "没有摇到匹配的内容");
			return StandInServer.status(true, "").put("Items", new JSONArray().put(pool.get(server.random.nextInt(pool.length()))));
		default:
			return null;
		}
	}

	private static JSONArray children(JSONArray entries, String parent) throws JSONException {
		JSONArray found = new JSONArray();
		for (int i = 0; entries != null && i < entries.length(); i++)
			if (entries.getJSONObject(i).optString("Parent").equals(parent))
				found.put(entries.get(i));
		return found;
	}

	/** The page that CurrentPage and PageSize ask for, under the given key, with its paging. */
	private static JSONObject page(JSONArray entries, Map<String, String> q, String key) throws JSONException {
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int count = Math.max(1, (entries.length() + size - 1) / size);
		int page = Math.min(count, Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1"))));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(entries.length(), page * size); i++)
			shown.put(entries.get(i));
		return StandInServer.status(true, "").put(key, shown).put("PageInfo", new JSONObject().put("Page", page).put("PageCount", count));
	}

	/** A product as the lists show it, with the action that opens its detail page. */
	private static JSONObject product(JSONObject product) throws JSONException {
		return new JSONObject(product.toString()).put("Action", new JSONObject().put("Type", 200001).put("Title", product.getString("Title"))
				.put("ActionParam", "ItemId=" + product.getString("ID")));
	}
}
