package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's calls of my orders, an order's detail, its tracking, paying, disputes and the
 * action page that confirms receipt. No payment is made: an order stays unpaid (Status 1) until a
 * test marks it paid; the card plugin's file is served for download.
 */
final class OrderCalls implements Calls {
	private static final String[] STATES = {"", "待付款", "待发货", "待收货", "待评价", "退款/售后", "已完成"};
	/** The ActionID of the action page (type 3) that confirms receipt. */
	private static final int RECEIVE = 240;

	public JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException {
		switch (call) {
		case "/umspaysh/upload/qmjf":
			return new JSONObject().put("Plugin", "umspay").put("Version", 1);
		case "/weshop/order/wsmyorderlist":
		case "/weshop/order/wsorderdetail":
		case "/weshop/order/wsorderlogistic":
		case "/weshop/order/wsorderpay":
		case "/weshop/order/wsorderpaycheck":
		case "/weshop/order/wsorderargue":
		case "/pay/payget":
			break;
		case "/app/action":
			if (!String.valueOf(RECEIVE).equals(q.get("ActionID")))
				return null;
			break;
		default:
			return null;
		}
		if (user == null)
			return StandInServer.status(false, "请先登录");
		String uid = user.getString("UserId");
		if (call.equals("/weshop/order/wsmyorderlist"))
			return list(server.data, uid, q);
		if (call.equals("/pay/payget"))
			return payGet(server, uid, q);
		List<JSONObject> orders = orders(server.data, uid, q.containsKey("TIDs") && !q.get("TIDs").equals("") ? q.get("TIDs") : q.get(q.containsKey("OID") ? "OID" : "TID"));
		if (orders.isEmpty())
			return StandInServer.status(false, "订单不存在");
		JSONObject order = orders.get(0);
		switch (call) {
		case "/weshop/order/wsorderdetail":
			return detail(server.data, order);
		case "/weshop/order/wsorderlogistic":
			return logistic(order, q.containsKey("Express") ? Integer.parseInt(q.get("Express")) : 0);
		case "/weshop/order/wsorderpay":
			return pay(server, orders, q.get("PayType"));
		case "/weshop/order/wsorderpaycheck":
			boolean paid = true;
			for (JSONObject o : orders)
				paid &= o.getInt("Status") != 1;
			return StandInServer.status(true, paid ? "已付款" : "尚未收到付款").put("Paid", paid);
		case "/app/action":
			if (order.getInt("Status") != 3)
				return StandInServer.status(false, "该订单不能确认收货");
			order.put("Status", 4);
			return StandInServer.status(true, "已确认收货，欢迎评价");
		default:
			String msg = q.containsKey("msg") ? q.get("msg").trim() : "";
			if (msg.equals(""))
				return StandInServer.status(false, "请填写申诉内容");
			if (order.getInt("Status") == 1 || order.getInt("Status") == 5)
				return StandInServer.status(false, "该订单不能申请退款");
			order.put("Status", 5);
			if (!order.has("Argues"))
				order.put("Argues", new JSONArray());
			order.getJSONArray("Argues").put(new JSONObject().put("ItemID", q.get("itemid")).put("Message", msg));
			return StandInServer.status(true, "申诉已提交");
		}
	}

	/** The user's orders, newest first, in the state that FilterType asks for (3 to pay, 4 to ship, 5 to receive, 8 to review, 6 refunds). */
	private static JSONObject list(JSONObject data, String uid, Map<String, String> q) throws JSONException {
		int status = 0;
		int[] filters = {0, 0, 0, 1, 2, 3, 5, 0, 4};
		if (q.containsKey("FilterType"))
			status = filters[Integer.parseInt(q.get("FilterType"))];
		List<JSONObject> mine = new ArrayList<JSONObject>();
		JSONArray all = data.getJSONArray("Orders");
		for (int i = all.length() - 1; i >= 0; i--)
			if (all.getJSONObject(i).getString("UserId").equals(uid) && (status == 0 || all.getJSONObject(i).getInt("Status") == status))
				mine.add(all.getJSONObject(i));
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int page = Integer.parseInt(q.getOrDefault("PageIndex", "1"));
		JSONArray orders = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
			JSONObject order = mine.get(i);
			JSONArray items = new JSONArray();
			for (int j = 0; j < order.getJSONArray("Items").length(); j++) {
				JSONObject item = order.getJSONArray("Items").getJSONObject(j);
				items.put(new JSONObject().put("ItemID", item.getInt("ItemID")).put("OrderID", order.getString("OrderId")).put("Name", item.getString("Name"))
						.put("ImageUrl", item.getString("ImageUrl")));
			}
			JSONObject first = order.getJSONArray("Items").getJSONObject(0);
			orders.put(new JSONObject().put("ID", order.getString("OrderId")).put("Title", order.getString("Shop") + "  " + STATES[order.getInt("Status")])
					.put("PriceText", String.format("¥%.2f × %d", first.getDouble("Price"), first.getInt("Count"))).put("Amount", total(order))
					.put("SellerUid", order.getString("SellerUid")).put("Items", items).put("Actions", actions(data, order)));
		}
		return StandInServer.status(true, "").put("PageCount", Math.max(1, (mine.size() + size - 1) / size)).put("Orders", orders);
	}

	private static JSONObject detail(JSONObject data, JSONObject order) throws JSONException {
		JSONArray items = new JSONArray();
		String oid = order.getString("OrderId");
		int status = order.getInt("Status");
		double goods = 0;
		for (int i = 0; i < order.getJSONArray("Items").length(); i++) {
			JSONObject item = order.getJSONArray("Items").getJSONObject(i);
			goods += item.getDouble("Price") * item.getInt("Count");
			JSONArray actions = new JSONArray();
			if (status == 4)
				actions.put(action(223, "评价", "&OrderId=" + oid + "&itemid=" + item.getInt("ItemID")));
			if (status == 2 || status == 3)
				actions.put(action(238, "申请退款", "OID=" + oid + "&itemid=" + item.getInt("ItemID")));
			items.put(new JSONObject().put("Product", action(200010, item.getString("Name"), "").put("SourceID", String.valueOf(item.getInt("ItemID"))))
					.put("ImageUrl", item.getString("ImageUrl")).put("Tag", item.optString("Tag")).put("Name", item.getString("Name"))
					.put("Subtitle", item.optString("Spec")).put("Price", item.getDouble("Price")).put("Quantity", item.getInt("Count")).put("Actions", actions));
		}
		items.put(new JSONObject());
		return StandInServer.status(true, "").put("Actions", actions(data, order)).put("Items", items)
				.put("Stats", new JSONObject().put("FirstLine", "订单号：" + oid).put("SecondLine", "下单时间：" + order.getString("Created"))
						.put("ThirdLine", "订单状态：" + STATES[status]))
				.put("Totals", new JSONObject().put("FirstLine", String.format("商品合计：¥%.2f  运费：¥%.2f", goods, order.getDouble("Fee")))
						.put("SecondLine", String.format("实付款：¥%.2f", total(order))));
	}

	/** The order's parcels as channels, and the steps of the one asked for, newest first. */
	private static JSONObject logistic(JSONObject order, int express) throws JSONException {
		JSONArray parcels = order.optJSONArray("Express");
		if (parcels == null || parcels.length() == 0)
			return StandInServer.status(false, "该订单尚未发货");
		if (express < 0 || express >= parcels.length())
			return StandInServer.status(false, "没有这个包裹");
		JSONArray channels = new JSONArray();
		for (int i = 0; i < parcels.length(); i++)
			channels.put(action(235, parcels.getJSONObject(i).getString("Name"), "OID=" + order.getString("OrderId") + "&Express=" + i));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JSONArray items = new JSONArray();
		JSONArray steps = parcels.getJSONObject(express).getJSONArray("Steps");
		for (int i = 0; i < steps.length(); i++)
			items.put(new JSONObject().put("Time", format.format(new Date(System.currentTimeMillis() - (long) (steps.getJSONObject(i).getDouble("HoursAgo") * 3600000))))
					.put("Content", steps.getJSONObject(i).getString("Content")));
		return StandInServer.status(true, "").put("Data", new JSONObject().put("Channels", channels).put("Items", items));
	}

	/** What the chosen way of paying needs to start; the orders stay unpaid. */
	private static JSONObject pay(StandInServer server, List<JSONObject> orders, String payType) throws JSONException {
		double amount = 0;
		String tids = "";
		for (JSONObject order : orders) {
			if (order.getInt("Status") != 1)
				return StandInServer.status(false, "订单" + order.getString("OrderId") + "已付款");
			amount += total(order);
			tids += (tids.equals("") ? "" : ",") + order.getString("OrderId");
		}
		String key = server.token();
		String content;
		switch (payType == null ? "" : payType) {
		case "1":
			content = "partner=\"standin\"&out_trade_no=\"" + tids + "\"&total_fee=\"" + String.format("%.2f", amount) + "\"&sign=\"" + key + "\"";
			break;
		case "2":
			content = tids;
			break;
		case "3":
		case "4":
			content = "/pay/bank.html?TIDs=" + tids + "&PayType=" + payType;
			break;
		case "5":
			content = "<upomp><amount>" + String.format("%.2f", amount) + "</amount></upomp>|898000000000001|" + key;
			break;
		default:
			return StandInServer.status(false, "不支持的付款方式");
		}
		return StandInServer.status(true, "").put("Content", content).put("PayInfo", key);
	}

	/** A payment for an action of the configuration, recorded unpaid. */
	private static JSONObject payGet(StandInServer server, String uid, Map<String, String> q) throws JSONException {
		JSONObject action = StandInServer.find(server.data.getJSONObject("Config").getJSONArray("Menu"), "ActionID", q.get("ActionID"));
		if (action == null || action.getInt("Type") != 237)
			return StandInServer.status(false, "没有这个付款项目");
		if (!"1".equals(q.get("PayType")) && !"2".equals(q.get("PayType")))
			return StandInServer.status(false, "不支持的付款方式");
		if (!server.data.has("Payments"))
			server.data.put("Payments", new JSONArray());
		String orderNo = "P" + (10001 + server.data.getJSONArray("Payments").length());
		String key = server.token();
		server.data.getJSONArray("Payments").put(new JSONObject().put("OrderNo", orderNo).put("UserId", uid).put("ActionID", q.get("ActionID"))
				.put("SourceID", q.get("SourceID")).put("PayType", q.get("PayType")).put("Paid", false));
		return StandInServer.status(true, "").put("OrderNo", orderNo).put("PayInfo", key);
	}

	private static JSONArray actions(JSONObject data, JSONObject order) throws JSONException {
		String oid = "OID=" + order.getString("OrderId");
		JSONObject contact = action(251, "联系卖家", "").put("SourceID", MessageCalls.conversation(data, order.getString("UserId"), order.getString("SellerUid"),
				order.getString("Shop")));
		switch (order.getInt("Status")) {
		case 1:
			return new JSONArray().put(contact).put(action(236, "付款", oid));
		case 2:
			return new JSONArray().put(contact).put(action(238, "申请退款", oid));
		case 3:
			return new JSONArray().put(action(235, "查看物流", oid)).put(action(3, "确认收货", oid).put("ActionID", RECEIVE));
		case 4:
			return new JSONArray().put(contact).put(action(223, "评价", "&OrderId=" + order.getString("OrderId")));
		default:
			return new JSONArray().put(contact).put(action(234, "订单详情", oid));
		}
	}

	private static JSONObject action(int type, String title, String param) throws JSONException {
		return new JSONObject().put("Type", type).put("Title", title).put("ActionParam", param);
	}

	private static double total(JSONObject order) throws JSONException {
		double total = order.getDouble("Fee");
		for (int i = 0; i < order.getJSONArray("Items").length(); i++)
			total += order.getJSONArray("Items").getJSONObject(i).getDouble("Price") * order.getJSONArray("Items").getJSONObject(i).getInt("Count");
		return total;
	}

	/** The user's orders among the comma-separated ids. */
	private static List<JSONObject> orders(JSONObject data, String uid, String ids) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (String id : ids == null ? new String[0] : ids.split(",")) {
			JSONObject order = StandInServer.find(data.getJSONArray("Orders"), "OrderId", id);
			if (order != null && order.getString("UserId").equals(uid))
				found.add(order);
		}
		return found;
	}
}
