/*
 * The stand-in's calls of the maps and shops part: nearby shops (by category and keyword, nearest
 * first when the app sends its location, paged), a shop's detail, a shop's home page, the regions
 * under a region for the city picker, and the pages of a list action whose entries are places.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NearbyCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		JSONObject data = server.data;
		switch (call) {
		case "/weshop/shoploc/wsloclist":
			return shops(data, q);
		case "/weshop/shoploc/wslocdetails":
			JSONObject shop = StandInServer.find(data.getJSONArray("Shops"), "LocID", q.get("locId"));
			return shop == null ? StandInServer.status(false, "没有这个商家") : StandInServer.status(true, "").put("Shop", shop);
		case "/weshop/shop/wsindex":
			JSONObject home = StandInServer.find(data.getJSONArray("ShopHomes"), "ShopID", q.get("ShopID"));
			return home == null ? StandInServer.status(false, "店铺不存在或已关闭")
					: StandInServer.status(true, "").put("Title", home.getString("Title")).put("Products", home.getJSONArray("Products"));
		case "/weshop/region/wsregionlist":
			JSONArray cities = new JSONArray();
			JSONArray regions = data.getJSONArray("Regions");
			for (int i = 0; i < regions.length(); i++)
				if (regions.getJSONObject(i).getString("ParentID").equals(q.get("ParentID")))
					cities.put(regions.getJSONObject(i));
			return StandInServer.status(true, "").put("Cities", cities);
		default:
			return null;
		}
	}

	/** The shops of the category (0: all) whose name or address holds the keyword, nearest first. */
	private static JSONObject shops(JSONObject data, Map<String, String> q) throws JSONException {
		JSONArray all = data.getJSONArray("Shops");
		String category = q.getOrDefault("CateID", "0");
		String keyword = q.getOrDefault("Keyword", "");
		double[] here = location(q.get("location"));
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			JSONObject shop = new JSONObject(all.getJSONObject(i).toString());
			if (!category.equals("0") && !shop.getString("CateID").equals(category))
				continue;
			if (!shop.getString("Name").contains(keyword) && !shop.getString("Address").contains(keyword))
				continue;
			if (here != null)
				shop.put("Meters", meters(here, shop.getDouble("Latitude"), shop.getDouble("Longitude")));
			found.add(shop);
		}
		if (here != null)
			found.sort((a, b) -> Double.compare(a.optDouble("Meters"), b.optDouble("Meters")));
		JSONArray shops = new JSONArray();
		for (JSONObject shop : found) {
			if (here != null)
				shop.put("Distance", shop.getDouble("Meters") < 1000 ? Math.round(shop.getDouble("Meters")) + "米"
						: String.format("%.1f公里", shop.getDouble("Meters") / 1000));
			shops.put(shop);
		}
		JSONObject answer = page(shops, q, Integer.parseInt(q.getOrDefault("PageSize", "10")), "Shops");
		JSONArray filters = new JSONArray().put(new JSONObject().put("ID", 0).put("Name", "全部分类"));
		JSONArray categories = data.getJSONArray("ShopCategories");
		for (int i = 0; i < categories.length(); i++)
			filters.put(categories.getJSONObject(i));
		return answer.put("Filters", filters);
	}

	/** The app's location, sent as "latitude,longitude". */
	private static double[] location(String value) {
		if (value == null || value.indexOf(',') < 0)
			return null;
		try {
			return new double[] { Double.parseDouble(value.substring(0, value.indexOf(','))), Double.parseDouble(value.substring(value.indexOf(',') + 1)) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static double meters(double[] from, double latitude, double longitude) {
		double dLat = Math.toRadians(latitude - from[0]), dLng = Math.toRadians(longitude - from[1]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(h));
	}

	/** The asked page (CurrentPage, from 1) of the items, with the paging the app reads. */
	private static JSONObject page(JSONArray items, Map<String, String> q, int size, String key) throws JSONException {
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
		int count = Math.max(1, (items.length() + size - 1) / size);
		if (page > count)
			return StandInServer.status(false, "没有这一页");
		JSONArray part = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(items.length(), page * size); i++)
			part.put(items.get(i));
		return StandInServer.status(true, "").put(key, part)
				.put("Paging", new JSONObject().put("CurrentPage", page).put("PageCount", count));
	}
}
