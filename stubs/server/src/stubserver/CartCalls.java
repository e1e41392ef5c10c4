/*
 * Stand-in calls of the cart, the checkout and the receiver addresses: each user's cart, the
 * amounts of a checkout (goods, shop promotions, coupons, shipping fees by the receiver's city),
 * the orders that it makes, the user's addresses and the region list. State lives in the data.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class CartCalls implements Calls {
	/** The checkouts made, by their CartID. */
	private final Map<String, JSONObject> checkouts = new HashMap<String, JSONObject>();

	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		if (!call.startsWith("/weshop/cart/") && !call.startsWith("/weshop/order/wsorder") && !call.startsWith("/weshop/user/wsreceiver"))
			return null;
		JSONObject data = server.data;
		if (user == null)
			return StandInServer.status(false, "请先登录");
		String uid = user.getString("UserId");
		switch (call) {
		case "/weshop/cart/wscartlist":
			return StandInServer.status(true, "").put("Groups", cartGroups(data, uid));
		case "/weshop/cart/wscartedit":
			return editCart(data, uid, q);
		case "/weshop/order/wsordercart":
			return checkout(server, uid, q);
		case "/weshop/order/wsordercartyunfeicalculator":
			return shippingFees(data, uid, q);
		case "/weshop/order/wsordercartsubmit":
			return submit(server, uid, q);
		case "/weshop/order/wsordersubmitinfo":
			return buyNow(data, q);
		case "/weshop/user/wsreceiverlist":
			JSONArray addresses = new JSONArray();
			for (JSONObject receiver : list(data, "Receivers"))
				if (receiver.getString("UserId").equals(uid))
					addresses.put(receiver);
			return StandInServer.status(true, "").put("Addresses", addresses);
		case "/weshop/user/wsreceiveradd":
			return saveReceiver(data, uid, q, null);
		case "/weshop/user/wsreceiveredit":
			JSONObject receiver = StandInServer.find(data.getJSONArray("Receivers"), "ID", q.get("ID"));
			if (receiver == null || !receiver.getString("UserId").equals(uid))
				return StandInServer.status(false, "没有这个地址");
			return saveReceiver(data, uid, q, receiver);
		default:
			return null;
		}
	}

	private static JSONObject[] list(JSONObject data, String key) throws JSONException {
		JSONArray array = data.getJSONArray(key);
		JSONObject[] items = new JSONObject[array.length()];
		for (int i = 0; i < items.length; i++)
			items[i] = array.getJSONObject(i);
		return items;
	}

	private static JSONObject goods(JSONObject data, Object id) throws JSONException {
		return StandInServer.find(data.getJSONArray("Goods"), "ID", String.valueOf(id));
	}

	private static JSONObject price(double value, String text) throws JSONException {
		return new JSONObject().put("Value", String.format("%.2f", value)).put("Text", text);
	}

	/** The user's cart lines, one group a seller in the order they first come. */
	private static JSONArray cartGroups(JSONObject data, String uid) throws JSONException {
		JSONArray groups = new JSONArray();
		Map<Integer, JSONObject> bySeller = new HashMap<Integer, JSONObject>();
		for (JSONObject line : list(data, "Carts")) {
			if (!line.getString("UserId").equals(uid))
				continue;
			JSONObject item = goods(data, line.get("ItemID"));
			JSONObject group = bySeller.get(item.getInt("SellerID"));
			if (group == null) {
				JSONObject seller = StandInServer.find(data.getJSONArray("Sellers"), "ID", item.getString("SellerID"));
				group = new JSONObject().put("SellerID", seller.getInt("ID")).put("Name", seller.getString("Name"))
						.put("Info", seller.getString("Info")).put("Items", new JSONArray());
				bySeller.put(seller.getInt("ID"), group);
				groups.put(group);
			}
			group.getJSONArray("Items").put(new JSONObject().put("ItemID", item.getInt("ID")).put("Name", item.getString("Name"))
					.put("Spec", item.optString("Spec")).put("Price", item.getDouble("Price")).put("Count", line.getInt("Count"))
					.put("ImageUrl", item.getString("ImageUrl")).putOpt("Action", item.optJSONObject("Action")));
		}
		return groups;
	}

	/** Sets an item's count in the cart, adding the item when it is not there; 0 takes it out. */
	private static JSONObject editCart(JSONObject data, String uid, Map<String, String> q) throws JSONException {
		JSONObject item = goods(data, q.get("ItemID"));
		int count = Integer.parseInt(q.get("Count"));
		if (item == null)
			return StandInServer.status(false, "没有这件商品");
		if (count < 0 || count > item.getInt("Stock"))
			return StandInServer.status(false, "库存不足，最多可买" + item.getInt("Stock") + "件");
		JSONArray carts = data.getJSONArray("Carts");
		for (int i = 0; i < carts.length(); i++) {
			JSONObject line = carts.getJSONObject(i);
			if (line.getString("UserId").equals(uid) && line.getInt("ItemID") == item.getInt("ID")) {
				if (count == 0)
					carts.remove(i);
				else
					line.put("Count", count);
				return StandInServer.status(true, "");
			}
		}
		if (count > 0)
			carts.put(new JSONObject().put("UserId", uid).put("ItemID", item.getInt("ID")).put("Count", count));
		return StandInServer.status(true, "");
	}

	/** The sum of the lines of one seller. */
	private static double sellerGoods(JSONObject data, JSONArray lines, int sellerId) throws JSONException {
		double sum = 0;
		for (int i = 0; i < lines.length(); i++) {
			JSONObject item = goods(data, lines.getJSONObject(i).get("ItemID"));
			if (item.getInt("SellerID") == sellerId)
				sum += item.getDouble("Price") * lines.getJSONObject(i).getInt("Count");
		}
		return sum;
	}

	/** What the seller's promotion takes off these goods. */
	private static double promotion(JSONObject seller, double goods) throws JSONException {
		JSONObject promotion = seller.optJSONObject("Promotion");
		return promotion != null && goods >= promotion.getDouble("Above") ? promotion.getDouble("Minus") : 0;
	}

	/** The shipping of a seller's goods to a city: code -1 not sent there, 0 free, 1 its fee. */
	private static JSONObject shipping(JSONObject seller, double goods, int cityId) throws JSONException {
		JSONArray none = seller.getJSONArray("NoDelivery");
		for (int i = 0; i < none.length(); i++)
			if (none.getInt(i) == cityId)
				return new JSONObject().put("Code", -1).put("Text", "该地区不配送").put("Price", price(0, ""));
		if (goods >= seller.getDouble("FreeAbove"))
			return new JSONObject().put("Code", 0).put("Text", "免运费").put("Price", price(0, ""));
		return new JSONObject().put("Code", 1).put("Text", "快递").put("Price", price(seller.getDouble("Fee"), "快递"));
	}

	/** The coupons of a seller that these goods reach, after the choice to use none. */
	private static JSONArray coupons(JSONObject seller, double goods, int chosen) throws JSONException {
		JSONArray specs = new JSONArray().put(new JSONObject().put("ID", 0).put("ValueID", 0).put("Type", 0).put("Selected", chosen == 0)
				.put("Price", price(0, "")));
		JSONArray coupons = seller.getJSONArray("Coupons");
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (goods >= coupon.getDouble("Condition"))
				specs.put(new JSONObject().put("ID", coupon.getInt("ID")).put("ValueID", coupon.getInt("ID")).put("Type", coupon.getInt("Type"))
						.put("Selected", chosen == coupon.getInt("ID")).put("Price", price(-coupon.getDouble("Amount"), ""))
						.put("Amount", price(coupon.getDouble("Amount"), String.format("%.0f元", coupon.getDouble("Amount"))))
						.put("Condition", price(coupon.getDouble("Condition"), String.format("%.0f元", coupon.getDouble("Condition")))));
		}
		return specs;
	}

	/** A checkout of the chosen cart items, or of one item bought at once. */
	private JSONObject checkout(StandInServer server, String uid, Map<String, String> q) throws JSONException {
		JSONObject data = server.data;
		JSONArray lines = new JSONArray();
		if (q.containsKey("ItemIDs")) {
			for (String id : q.get("ItemIDs").split(","))
				for (JSONObject line : list(data, "Carts"))
					if (line.getString("UserId").equals(uid) && String.valueOf(line.getInt("ItemID")).equals(id))
						lines.put(new JSONObject().put("ItemID", line.getInt("ItemID")).put("Count", line.getInt("Count")));
		} else if (goods(data, q.get("ItemID")) != null)
			lines.put(new JSONObject().put("ItemID", Integer.parseInt(q.get("ItemID"))).put("Count", Integer.parseInt(q.getOrDefault("Quantity", "1"))));
		if (lines.length() == 0)
			return StandInServer.status(false, "请选择要结算的商品");
		String cartId = "C" + (checkouts.size() + 1);
		JSONObject checkout = new JSONObject().put("UserId", uid).put("Lines", lines).put("FromCart", q.containsKey("ItemIDs"))
				.put("OrderIdentity", server.token());
		checkouts.put(cartId, checkout);
		JSONArray groups = new JSONArray();
		double goodsAmount = 0;
		double discount = 0;
		for (JSONObject seller : list(data, "Sellers")) {
			double goods = sellerGoods(data, lines, seller.getInt("ID"));
			if (goods == 0)
				continue;
			goodsAmount += goods;
			discount += promotion(seller, goods);
			JSONArray infos = new JSONArray().put(new JSONObject().put("Code", "运费").put("Name", "选择收货地址后计算"));
			if (promotion(seller, goods) > 0)
				infos.put(new JSONObject().put("Code", "满减").put("Name", String.format("已减%.2f元", promotion(seller, goods))));
			JSONArray items = new JSONArray();
			for (int i = 0; i < lines.length(); i++) {
				JSONObject item = goods(data, lines.getJSONObject(i).get("ItemID"));
				if (item.getInt("SellerID") == seller.getInt("ID"))
					items.put(new JSONObject().put("Name", item.getString("Name")).put("Price", item.getDouble("Price"))
							.put("Quantity", lines.getJSONObject(i).getInt("Count")).put("Subtitle", String.format("¥%.2f", item.getDouble("Price")))
							.put("Specs", item.optJSONArray("Specs")).put("HasPromotion", items.length() == 0));
			}
			groups.put(new JSONObject().put("SellerID", seller.getInt("ID")).put("Infos", infos).put("Coupons", coupons(seller, goods, 0))
					.put("Items", items));
		}
		JSONObject answer = StandInServer.status(true, "").put("CartID", cartId).put("OrderIdentity", checkout.getString("OrderIdentity"))
				.put("GoodsAmount", goodsAmount).put("DiscountAmount", discount).put("Groups", groups)
				.put("EditAction", new JSONObject().put("Type", 200131).put("Title", "购物车"));
		for (JSONObject receiver : list(data, "Receivers"))
			if (receiver.getString("UserId").equals(uid)) {
				answer.put("HasReceiver", true);
				if (receiver.optBoolean("IsDefault"))
					answer.put("Receiver", receiver);
			}
		return answer;
	}

	private JSONObject userCheckout(String uid, String cartId) throws JSONException {
		JSONObject checkout = checkouts.get(cartId);
		return checkout != null && checkout.getString("UserId").equals(uid) ? checkout : null;
	}

	private static JSONObject userReceiver(JSONObject data, String uid, String id) throws JSONException {
		JSONObject receiver = StandInServer.find(data.getJSONArray("Receivers"), "ID", id);
		return receiver != null && receiver.getString("UserId").equals(uid) ? receiver : null;
	}

	private JSONObject shippingFees(JSONObject data, String uid, Map<String, String> q) throws JSONException {
		JSONObject checkout = userCheckout(uid, q.get("cartId"));
		if (checkout == null)
			return StandInServer.status(false, "订单已失效，请重新结算");
		if (userReceiver(data, uid, q.get("receiverId")) == null)
			return StandInServer.status(false, "请选择收货地址");
		JSONArray fees = new JSONArray();
		for (JSONObject seller : list(data, "Sellers")) {
			double goods = sellerGoods(data, checkout.getJSONArray("Lines"), seller.getInt("ID"));
			if (goods > 0)
				fees.put(new JSONObject().put("SellerID", seller.getInt("ID"))
						.put("Fee", shipping(seller, goods, Integer.parseInt(q.get("cityId")))));
		}
		return StandInServer.status(true, "").put("Fees", fees);
	}

	/** Makes one order a seller of a checkout, once; the ordered items leave the cart. */
	private JSONObject submit(StandInServer server, String uid, Map<String, String> q) throws JSONException {
		JSONObject data = server.data;
		JSONObject checkout = userCheckout(uid, q.get("CartID"));
		if (checkout == null)
			return StandInServer.status(false, "订单已失效，请重新结算");
		if (checkout.optBoolean("Submitted") || !checkout.getString("OrderIdentity").equals(q.get("OrderIdentity")))
			return StandInServer.status(false, "订单已提交，请勿重复提交");
		JSONObject receiver = userReceiver(data, uid, q.get("ReceiverId"));
		if (receiver == null)
			return StandInServer.status(false, "请填写收货地址");
		JSONArray lines = checkout.getJSONArray("Lines");
		for (int i = 0; i < lines.length(); i++) {
			JSONObject item = goods(data, lines.getJSONObject(i).get("ItemID"));
			if (item.getInt("Stock") < lines.getJSONObject(i).getInt("Count"))
				return StandInServer.status(false, item.getString("Name") + "库存不足");
		}
		JSONArray orders = new JSONArray();
		boolean needPay = false;
		for (JSONObject seller : list(data, "Sellers")) {
			double goods = sellerGoods(data, lines, seller.getInt("ID"));
			if (goods == 0)
				continue;
			JSONObject shipping = shipping(seller, goods, receiver.getInt("City"));
			if (shipping.getInt("Code") < 0)
				return StandInServer.status(false, seller.getString("Name") + "不配送到该地区");
			double coupon = 0;
			JSONObject chosen = StandInServer.find(seller.getJSONArray("Coupons"), "ID", q.get("counponId_" + seller.getInt("ID")));
			if (chosen != null && goods >= chosen.getDouble("Condition"))
				coupon = chosen.getDouble("Amount");
			double fee = shipping.getInt("Code") == 1 ? seller.getDouble("Fee") : 0;
			needPay |= !seller.optBoolean("CashOnDelivery");
			JSONArray items = new JSONArray();
			for (int i = 0; i < lines.length(); i++) {
				JSONObject item = goods(data, lines.getJSONObject(i).get("ItemID"));
				if (item.getInt("SellerID") == seller.getInt("ID"))
					items.put(new JSONObject().put("ItemID", item.getInt("ID")).put("Name", item.getString("Name")).put("Spec", item.optString("Spec"))
							.put("ImageUrl", item.optString("ImageUrl")).put("Price", item.getDouble("Price")).put("Count", lines.getJSONObject(i).getInt("Count")));
			}
			int tid = 0;
			for (JSONObject order : list(data, "Orders"))
				tid = Math.max(tid, Integer.parseInt(order.getString("OrderId")));
			orders.put(new JSONObject().put("OrderId", String.valueOf(tid + orders.length() + 1)).put("UserId", uid)
					.put("Shop", seller.getString("Name")).put("SellerUid", String.valueOf(seller.getInt("ID")))
					.put("Created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("Items", items)
					.put("GoodsAmount", goods).put("Discount", promotion(seller, goods) + coupon)
					.put("Fee", fee).put("Total", Math.max(0, goods - promotion(seller, goods) - coupon + fee))
					.put("Comment", q.getOrDefault("sellerComment_" + seller.getInt("ID"), "")).put("ReceiverID", receiver.getInt("ID"))
					.put("Status", seller.optBoolean("CashOnDelivery") ? 2 : 1));
		}
		String tids = "";
		for (int i = 0; i < orders.length(); i++) {
			data.getJSONArray("Orders").put(orders.getJSONObject(i));
			tids += (i == 0 ? "" : ",") + orders.getJSONObject(i).getString("OrderId");
		}
		for (int i = 0; i < lines.length(); i++) {
			JSONObject item = goods(data, lines.getJSONObject(i).get("ItemID"));
			item.put("Stock", item.getInt("Stock") - lines.getJSONObject(i).getInt("Count"));
			if (checkout.getBoolean("FromCart"))
				editCart(data, uid, Map.of("ItemID", item.getString("ID"), "Count", "0"));
		}
		checkout.put("Submitted", true);
		return StandInServer.status(true, "下单成功").put("NeedPay", needPay).put("TIDs", tids).put("PayTypes", needPay ? "1,5" : "");
	}

	/** The amounts of one item bought at once, for a quantity and a discount of its seller. */
	private static JSONObject buyNow(JSONObject data, Map<String, String> q) throws JSONException {
		JSONObject item = goods(data, q.get("ItemID"));
		if (item == null)
			return StandInServer.status(false, "没有这件商品");
		int quantity = Integer.parseInt(q.getOrDefault("Quantity", q.getOrDefault("BuyCount", "1")));
		if (quantity < 1 || quantity > item.getInt("Stock"))
			return StandInServer.status(false, "库存不足，最多可买" + item.getInt("Stock") + "件");
		JSONObject seller = StandInServer.find(data.getJSONArray("Sellers"), "ID", item.getString("SellerID"));
		double goods = item.getDouble("Price") * quantity;
		int chosen = Integer.parseInt(q.getOrDefault("DiscountID", "0"));
		JSONObject coupon = StandInServer.find(seller.getJSONArray("Coupons"), "ID", String.valueOf(chosen));
		if (chosen != 0 && (coupon == null || goods < coupon.getDouble("Condition")))
			return StandInServer.status(false, "未满足该优惠的使用条件");
		JSONObject shipping = shipping(seller, goods, 0);
		return StandInServer.status(true, "").put("Name", item.getString("Name")).put("Price", item.getDouble("Price"))
				.put("Quantity", quantity).put("Stock", item.getInt("Stock")).put("GoodsAmount", goods)
				.put("Fee", new JSONObject().put("Count", 1).put("Selected", new JSONObject().put("Amount", shipping.getJSONObject("Price").getString("Value"))))
				.put("Discount", new JSONObject().put("Count", seller.getJSONArray("Coupons").length())
						.put("Selected", new JSONObject().put("Amount", String.format("%.2f", coupon == null ? 0 : -coupon.getDouble("Amount")))))
				.put("Discounts", coupons(seller, goods, chosen)).put("SubmitAction", new JSONObject().put("Type", 200132).put("Title", "确认订单")
						.put("ActionParam", "&ItemID=" + item.getInt("ID") + "&Quantity=" + quantity));
	}

	/** Checks and keeps an address; a default one makes the user's others not default. */
	private static JSONObject saveReceiver(JSONObject data, String uid, Map<String, String> q, JSONObject receiver) throws JSONException {
		JSONObject province = StandInServer.find(data.getJSONArray("Regions"), "ID", q.get("Province"));
		JSONObject city = StandInServer.find(data.getJSONArray("Regions"), "ID", q.get("City"));
		JSONObject district = StandInServer.find(data.getJSONArray("Regions"), "ID", q.get("District"));
		if (province == null || city == null || district == null || province.getInt("ParentID") != 1
				|| city.getInt("ParentID") != province.getInt("ID") || district.getInt("ParentID") != city.getInt("ID"))
			return StandInServer.status(false, "请选择正确的省、市、区");
		if (q.getOrDefault("address", "").trim().equals("") || q.getOrDefault("receiverName", "").trim().equals(""))
			return StandInServer.status(false, "请填写详细地址和收货人");
		if (!q.getOrDefault("mobileNumber", "").matches("1\\d{10}"))
			return StandInServer.status(false, "手机号码格式不正确");
		if (!q.getOrDefault("postCode", "").matches("\\d{6}"))
			return StandInServer.status(false, "邮政编码格式不正确");
		JSONArray receivers = data.getJSONArray("Receivers");
		boolean first = true;
		int id = 0;
		for (JSONObject other : list(data, "Receivers")) {
			id = Math.max(id, other.getInt("ID"));
			first &= !other.getString("UserId").equals(uid);
		}
		if (receiver == null) {
			receiver = new JSONObject().put("ID", id + 1).put("UserId", uid);
			receivers.put(receiver);
		}
		boolean isDefault = first || Boolean.parseBoolean(q.get("IsDefault"));
		if (isDefault)
			for (JSONObject other : list(data, "Receivers"))
				if (other.getString("UserId").equals(uid))
					other.put("IsDefault", false);
		receiver.put("Province", province.getInt("ID")).put("City", city.getInt("ID")).put("District", district.getInt("ID"))
				.put("Address", q.get("address")).put("FullAddress", province.getString("Name") + " " + city.getString("Name") + " "
						+ district.getString("Name") + " " + q.get("address"))
				.put("ReceiverName", q.get("receiverName")).put("MobileNumber", q.get("mobileNumber")).put("PostCode", q.get("postCode"))
				.put("AreaCode", q.getOrDefault("areaCode", "")).put("PhoneNumber", q.getOrDefault("phoneNumber", ""))
				.put("PhoneExt", q.getOrDefault("phoneExt", "")).put("IsDefault", isDefault);
		return StandInServer.status(true, "").put("AddressId", receiver.getInt("ID"));
	}
}
