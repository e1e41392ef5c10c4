/*
 * Stand-in for the server's coupon calls: each user's coupons under "Coupons" in the data (a
 * coupon that another user sent waits with its log id as CouponID until it is accepted or
 * rejected), and the codes under "CouponKeys" that give a coupon once to each user.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class CouponCalls implements Calls {
	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		if (!call.startsWith("/weshop/coupon/"))
			return null;
		if (user == null)
			return StandInServer.status(false, "请先登录");
		JSONArray coupons = server.data.getJSONArray("Coupons");
		String userId = user.getString("UserId");
		switch (call) {
		case "/weshop/coupon/wsusercouponlist":
			JSONArray own = new JSONArray();
			JSONArray shops = new JSONArray();
			for (int i = 0; i < coupons.length(); i++)
				if (coupons.getJSONObject(i).getString("UserId").equals(userId))
					(coupons.getJSONObject(i).getInt("Type") == 2 ? shops : own).put(coupons.getJSONObject(i));
			if (!q.containsKey("CurrentPage")) {
				for (int i = 0; i < shops.length(); i++)
					own.put(shops.get(i));
				return StandInServer.status(true, "").put("Coupons", own);
			}
			int page = Math.max(1, Integer.parseInt(q.get("CurrentPage")));
			int size = Integer.parseInt(q.get("PageSize"));
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(own.length(), page * size); i++)
				items.put(own.get(i));
			return StandInServer.status(true, "").put("Coupons", items).put("ExtraCoupons", page == 1 ? shops : new JSONArray())
					.put("PageInfo", new JSONObject().put("Page", page).put("PageCount", Math.max(1, (own.length() + size - 1) / size)));
		case "/weshop/coupon/wsdrawcoupon":
			JSONObject key = StandInServer.find(server.data.getJSONArray("CouponKeys"), "Key", q.get("key"));
			if (key == null)
				return StandInServer.status(false, "兑换码无效");
			for (int i = 0; i < coupons.length(); i++)
				if (coupons.getJSONObject(i).getString("UserId").equals(userId) && coupons.getJSONObject(i).optString("Key").equals(q.get("key")))
					return StandInServer.status(false, "您已兑换过该优惠券");
			JSONObject coupon = new JSONObject(key.getJSONObject("Coupon").toString()).put("LogId", nextLogId(coupons))
					.put("UserId", userId).put("CouponID", 0).put("Key", q.get("key"));
			coupons.put(coupon);
			return StandInServer.status(true, "兑换成功").put("Coupon", coupon);
		case "/weshop/coupon/wsacceptcoupon":
		case "/weshop/coupon/wsrejectcoupon":
			for (int i = 0; i < coupons.length(); i++) {
				coupon = coupons.getJSONObject(i);
				if (coupon.getString("UserId").equals(userId) && coupon.getInt("CouponID") != 0 && String.valueOf(coupon.getInt("LogId")).equals(q.get("logId"))) {
					if (call.equals("/weshop/coupon/wsacceptcoupon")) {
						coupon.put("CouponID", 0).remove("Note");
						return StandInServer.status(true, "已接受");
					}
					coupons.remove(i);
					return StandInServer.status(true, "已拒绝");
				}
			}
			return StandInServer.status(false, "没有这张待接受的优惠券");
		default:
			return null;
		}
	}

	private static int nextLogId(JSONArray coupons) throws JSONException {
		int id = 0;
		for (int i = 0; i < coupons.length(); i++)
			id = Math.max(id, coupons.getJSONObject(i).getInt("LogId"));
		return id + 1;
	}
}
