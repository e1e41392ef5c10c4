/*
 * A final holder for the chat list view, handed to the send task that MessageInput starts.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

/** The chat that a send belongs to. */
public class MessageHistoryHost {
	public final WeShopMessageHistroyListView view;

	public MessageHistoryHost(WeShopMessageHistroyListView view) {
		this.view = view;
	}
}
