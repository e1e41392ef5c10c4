package unnamed;

import android.view.View;

/** A tap on a message's avatar: the avatar is not a link, so it does nothing. */
final class ImageClickListener implements View.OnClickListener {
	ImageClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
	}

	public final void onClick(View view) {
	}
}
