/*
 * Posted to the list view's handler by CListFullFetchRunnable when a fetched result's status is
 * not successful, carrying that status and its message.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ends the failed fetch's loading, then replaces the list with a single row holding the message.
 */
final class CListFullShowPageRunnable implements Runnable {
	private CListFullFetchRunnable fetcher;
	private ActionResult status;
	private String message;

	CListFullShowPageRunnable(final CListFullFetchRunnable runnable,
			final ActionResult status, final String message) {
		this.fetcher = runnable;
		this.status = status;
		this.message = message;
	}

	@Override
	public final void run() {
		this.fetcher.listView.onPageFailed(this.status);

		// The message becomes one map under key "text", which SimpleTextAdapter binds to
		// TextView_Text1 in the simple text row; a message "x" yields a one-entry list {text=x}.
		ArrayList list = new ArrayList();
		HashMap<String, String> entryMap = new HashMap<String, String>();
		entryMap.put("text", this.message);

		list.add(entryMap);

		SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(
				CListFullView.getActivity(this.fetcher.listView), list,
				R.layout.simple_text_item,
				new String[] { "text" }, new int[] { R.id.TextView_Text1 });

		CListFullView.getContentList(this.fetcher.listView).setAdapter(
				simpleTextAdapter);
	}
}
