/*
 * Parses a message page: status, paging, Items as ChatMessage or MessageSummary depending on the
 * chat flag, and Goods as ShopItem. Both lists start empty, so a missing array leaves its list
 * empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of conversations (MessageSummary), or of a conversation's messages (ChatMessage) with the goods they name. */
public class MessagePage {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public ArrayList goods = new ArrayList();
	public Paging paging;

	public MessagePage(JSONObject json, boolean chat) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		paging = new Paging(json.optJSONObject("PageInfo"));
		JSONArray array = json.optJSONArray("Items");
		// The chat flag picks one element type for the whole array, so a page never mixes the two.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(chat ? new ChatMessage(array.optJSONObject(i)) : new MessageSummary(array.optJSONObject(i)));
		array = json.optJSONArray("Goods");
		for (int i = 0; array != null && i < array.length(); i++)
			goods.add(new ShopItem(array.optJSONObject(i)));
	}
}
