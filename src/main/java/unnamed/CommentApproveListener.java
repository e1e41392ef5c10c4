/*
 * Carries the adapter, the comment and the row position from a click to CommentApproveTask, which
 * receives this listener.
 */
package unnamed;

import android.view.View;

/** Approves a comment in the background; the approved comment then leaves the list. */
final class CommentApproveListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentApproveListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	/**
	 * Each click starts a fresh thread running CommentApproveTask, which keeps the approval off
	 * the UI thread.
	 */
	public final void onClick(View view) {
		new Thread(new CommentApproveTask(this)).start();
	}
}
