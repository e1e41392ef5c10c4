/*
 * Pairs a conversation id with the query fragment that names it. For example, id 42 gives the
 * query "ConversationID=42".
 */
package unnamed;

/** The conversation a chat shows, and the query that names it in the server's calls. */
public class Conversation {
	public String conversationId;
	public String query;

	public Conversation(String conversationId) {
		this.conversationId = conversationId;
		query = "ConversationID=" + conversationId;
	}
}
