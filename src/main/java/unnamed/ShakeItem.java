/*
 * Parses one drawn item: its type, a Content block and its ActionItem list; list turns a JSON
 * array into ShakeItems in order, empty for null. Content always builds a Product, a Post and a
 * Card, whatever the type; the parts missing from the JSON hold empty strings and false.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** What a shake drew: a product (type 11), a post (12), a card (18) or a banner (19), and its actions. */
public final class ShakeItem {
	public int type;
	public Content content;
	public ArrayList actions;

	public ShakeItem(JSONObject json) {
		type = json.optInt("Type");
		content = new Content(json.optJSONObject("Content"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShakeItem(array.optJSONObject(i)));
		return items;
	}

	/**
	 * Content's three parts are never null: each is built from its key or from an empty object.
	 */
	public static final class Content {
		public Product product;
		public Post post;
		public Card card;

		Content(JSONObject json) {
			// A null block is replaced with an empty object, so every field still gets its empty
			// default instead of a NullPointerException; Product, Post and Card do the same.
			json = json == null ? new JSONObject() : json;
			product = new Product(json.optJSONObject("Product"));
			post = new Post(json.optJSONObject("Post"));
			card = new Card(json.optJSONObject("Card"));
		}
	}

	public static final class Product {
		public String imageUrl;
		public String name;
		public String price;

		Product(JSONObject json) {
			json = json == null ? new JSONObject() : json;
			imageUrl = json.optString("ImageUrl");
			name = json.optString("Name");
			price = json.optString("Price");
		}
	}

	public static final class Post {
		public String avatarUrl;
		public String author;
		public String text;
		public String imageUrl;

		Post(JSONObject json) {
			json = json == null ? new JSONObject() : json;
			avatarUrl = json.optString("AvatarUrl");
			author = json.optString("Author");
			text = json.optString("Text");
			imageUrl = json.optString("ImageUrl");
		}
	}

	public static final class Card {
		public String imageUrl;
		public String title;
		public boolean checked;
		public String summary;
		public String detail;

		Card(JSONObject json) {
			json = json == null ? new JSONObject() : json;
			imageUrl = json.optString("ImageUrl");
			title = json.optString("Title");
			// A missing "Checked" reads as false.
			checked = json.optBoolean("Checked");
			summary = json.optString("Summary");
			detail = json.optString("Detail");
		}
	}
}
