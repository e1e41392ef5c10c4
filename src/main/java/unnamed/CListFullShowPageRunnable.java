package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the failed result's page, then replaces the list with a single row holding the message.
 */
final class CListFullShowPageRunnable implements Runnable {
	private CListFullFetchRunnable fetcher;
	private ActionResult page;
	private String title;

	CListFullShowPageRunnable(final CListFullFetchRunnable runnable,
			final ActionResult actionPage, final String title) {
		this.fetcher = runnable;
		this.page = actionPage;
		this.title = title;
	}

	@Override
	public final void run() {
		this.fetcher.listView.showPage(this.page);

		ArrayList list = new ArrayList();
		// The "text" key must match the from array, so the adapter binds the message to
		// TextView_Text1.
		HashMap<String, String> entryMap = new HashMap<String, String>();
		entryMap.put("text", this.title);

		list.add(entryMap);

		SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(
				CListFullView.getActivity(this.fetcher.listView), list,
				R.layout.simple_text_item,
				new String[] { "text" }, new int[] { R.id.TextView_Text1 });

		CListFullView.getContentList(this.fetcher.listView).setAdapter(
				simpleTextAdapter);
	}
}
