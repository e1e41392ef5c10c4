/*
 * Parses one chat message from JSON. The no-argument constructor gives a blank message with id 0
 * and empty strings, which is the shape of the "load more" row.
 */
package unnamed;

import org.json.JSONObject;

/** A message of a conversation; one with messageId 0 stands for the "load more" row. */
public class ChatMessage {
	public long messageId;
	public boolean outgoing;
	/**
	 * The text fields start as empty strings, so a message built with the empty constructor never
	 * holds null text.
	 */
	public String content = "";
	public String sendTime = "";
	public String avatar = "";
	public long goodsId;

	public ChatMessage() {
	}

	public ChatMessage(JSONObject json) {
		messageId = json.optLong("ID");
		outgoing = json.optBoolean("Outgoing");
		content = json.optString("Content");
		sendTime = json.optString("SendTime");
		avatar = json.optString("Avatar");
		goodsId = json.optLong("GoodsID");
	}
}
