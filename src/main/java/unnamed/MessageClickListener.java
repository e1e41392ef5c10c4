/*
 * Builds an ActionItem of type 251 with the conversation's title and id, then starts BaseActivity
 * with it for request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;

/** Opens a conversation; when it closes, the list hears 60235 and reloads. */
final class MessageClickListener implements View.OnClickListener {
	private final LastMessageAdapter adapter;
	private final MessageSummary summary;

	MessageClickListener(LastMessageAdapter adapter, MessageSummary summary) {
		this.adapter = adapter;
		this.summary = summary;
	}

	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 251;
		item.title = summary.title;
		// The long id is turned into text because sourceId is a String; a summary whose JSON had
		// no ID gives "0".
		item.sourceId = String.valueOf(summary.id);
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		adapter.activity.startActivityForResult(intent, 60234);
	}
}
