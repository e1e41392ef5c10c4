/*
 * Runs once LoadContentRunnable has the page. It appends the page's HTML to the article, records
 * its URL, hands the info to the context, points the share button at this page, then renders.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ContentShowView;

/** Adds the loaded page to the article and shows it. */
final class ShowContentRunnable implements Runnable {
	private LoadContentRunnable owner;

	ShowContentRunnable(LoadContentRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ContentShowView view = owner.contentView;
		view.webcontent.append(view.contentshowInfo.html);
		view.OrgURL = view.contentshowInfo.url;
		// An empty URL leaves webUrl null, while OrgURL keeps the empty string.
		view.webUrl = view.OrgURL.equals("") ? null : view.OrgURL;
		view.context.showContentInfo(view.contentshowInfo);
		view.findViewById(R.id.content_share).setOnClickListener(new ShareClickListener(view, view.actionItem, view.contentshowInfo));
		// run() is called directly rather than posted, so rendering happens in this same pass,
		// after the HTML and the share button are set.
		new LoadHtmlRunnable(view).run();
	}
}
