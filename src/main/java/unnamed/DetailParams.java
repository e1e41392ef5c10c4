/*
 * Parses the item detail answer into nested records: the item, the shop link, the shop, the
 * picture URLs, the comments and the shop's other items. Sub-objects are read through object,
 * which substitutes an empty JSONObject for a missing key. As a result, detail, shopLink, shop and
 * most of their actions are always non-null, holding default values.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The detail page of an item, as the server answers it: the item, its shop, pictures and latest comments. */
public class DetailParams {
	public ActionResult status;
	public Detail detail;
	public Link shopLink;
	public Shop shop;
	public ArrayList pictures = new ArrayList();
	public Results results = new Results();
	public ArrayList shopItems = new ArrayList();

	/**
	 * Comments go into results.items rather than into a top-level list. Each array loop handles a
	 * missing array by leaving its list empty.
	 */
	public DetailParams(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		detail = new Detail(object(json, "Item"));
		shopLink = new Link();
		// shopLink.action is built from an empty object even when ShopLink is absent.
		shopLink.action = new ActionItem(object(json, "ShopLink"));
		shop = new Shop(object(json, "Shop"));
		JSONArray array = json.optJSONArray("Pictures");
		for (int i = 0; array != null && i < array.length(); i++)
			pictures.add(array.optString(i));
		array = json.optJSONArray("Comments");
		for (int i = 0; array != null && i < array.length(); i++)
			results.items.add(new CommentItem(array.optJSONObject(i)));
		array = json.optJSONArray("ShopItems");
		for (int i = 0; array != null && i < array.length(); i++)
			shopItems.add(new ShopItem(array.optJSONObject(i)));
	}

	/**
	 * Returns the named child object, or a fresh empty one when it is missing or is not an object,
	 * so nested constructors never receive null.
	 */
	static JSONObject object(JSONObject json, String key) {
		return json.optJSONObject(key) == null ? new JSONObject() : json.optJSONObject(key);
	}

	public static class Detail {
		public long itemId;
		public long groupId;
		public String title;
		public String description;
		public String skuId;
		public Price price;
		public boolean favorited;
		public int favCount;
		public ArrayList favItems = new ArrayList();
		public ActionItem actionItem;
		public ActionItem buyAction;
		public boolean refreshOnReturn;

		Detail(JSONObject json) {
			itemId = json.optLong("ItemId");
			groupId = json.optLong("GroupId");
			title = json.optString("Title");
			description = json.optString("Description");
			skuId = json.optString("SkuId");
			// Value defaults to 0 explicitly, instead of optDouble's NaN, so a missing price reads
			// as zero.
			price = new Price(object(json, "Price").optDouble("Value", 0));
			// Passing the current prefix as the fallback keeps whatever prefix Price set when the
			// JSON has no Prefix.
			price.prefix = object(json, "Price").optString("Prefix", price.prefix);
			favorited = json.optBoolean("Favorited");
			favCount = json.optInt("FavCount");
			JSONArray array = json.optJSONArray("FavItems");
			for (int i = 0; array != null && i < array.length(); i++)
				favItems.add(new FavItem(array.optJSONObject(i)));
			// Unlike buyAction, actionItem stays null when Action is missing, so callers must
			// check it.
			actionItem = json.optJSONObject("Action") == null ? null : new ActionItem(json.optJSONObject("Action"));
			buyAction = new ActionItem(object(json, "BuyAction"));
			refreshOnReturn = json.optBoolean("RefreshOnReturn");
		}
	}

	public static class Link {
		public ActionItem action;
	}

	public static class Shop {
		public long id;
		public String name;
		public long userId;
		public long altUserId;
		public ActionItem actionUrl;
		/**
		 * image is created up front; image.url is empty when ImageUrl is absent.
		 */
		public Image image = new Image();

		Shop(JSONObject json) {
			id = json.optLong("ID");
			name = json.optString("Name");
			userId = json.optLong("UserId");
			altUserId = json.optLong("AltUserId");
			actionUrl = new ActionItem(object(json, "Action"));
			image.url = json.optString("ImageUrl");
		}
	}

	public static class Image {
		public String url;
	}

	public static class Results {
		public ArrayList items = new ArrayList();
	}
}
