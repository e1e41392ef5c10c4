/*
 * Click handler for images that routes the first action of the tapped ImageItem through
 * ActionRouter. When built for a chat message, item stays null and onClick returns without doing
 * anything.
 */
package unnamed;

import android.view.View;

/** A tapped grid image opens its action; a message's avatar is no link, so its tap does nothing. */
final class ImageClickListener implements View.OnClickListener {
	private ImageItem item;

	ImageClickListener(GridImageAdapter owner, ImageItem item) {
		this.item = item;
	}

	ImageClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
	}

	public final void onClick(View view) {
		if (item != null && !item.actions.isEmpty())
			ActionRouter.route(view.getContext(), (ActionItem) item.actions.get(0), null);
	}
}
