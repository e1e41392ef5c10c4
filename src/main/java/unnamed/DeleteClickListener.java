/*
 * Hands the adapter, the comment and the row position to DeleteItemWorker. Each click starts a new
 * thread, so the deletion stays off the UI thread.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment of a row. */
final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter2 adapter;
	final CommentItem item;
	final int position;

	DeleteClickListener(CommentListAdapter2 adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new DeleteItemWorker(this)).start();
	}
}
