/*
 * Loads the content for the content view's current page and hands the result to the UI. A loading
 * flag stops a second run from starting while one is in progress. Page 1 resets the accumulated
 * HTML buffer, and the stored optimize and night-mode preferences shape the request. On a
 * successful result, a show-content runnable is posted to the view's handler; otherwise an action
 * dialog or an error runnable follows.
 */
package unnamed;

import cn.zhui.client3493016.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
	final ContentShowView contentView;
	public LoadContentRunnable(ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final void run() {
		try {
			if (!contentView.loading) {
				ImageUrls.logDebug("ZhuiDebug", "screenwidth"
						+ contentView.screenwidth + ":");
				contentView.loading = true;
				// Only the first page starts a fresh buffer; later pages build on the existing
				// content.
				if (contentView.CurrentPage == 1)
					contentView.webcontent = new StringBuilder();
				int NoOptimize = contentView.prefs.getInt("NoOptimize", 0);
				contentView.NightMode = contentView.prefs.getBoolean("NightMode", false);
				contentView.contentshowInfo = ImageUrls.getContentShow(contentView.context,
						contentView.actionItem.type, contentView.actionItem.actionId, contentView.url, contentView.actionItem.actionParam,
						contentView.CurrentPage, NoOptimize, contentView.NavID,
						contentView.Refresh, contentView.screenwidth,contentView.actionItem,contentView.Refresh == "1");
				// The refresh flag is reset after each request, so only the next load after a
				// refresh carries it.
				contentView.Refresh = "0";
				contentView.progressDialog.dismiss();
				ImageUrls.logDebug("ZhuiDebug", "EndLoadingHtml");
				//检查是否出错
				if (!contentView.contentshowInfo.result.success) {
					contentView.progressDialog.dismiss();
					ActionResult actionResult = contentView.contentshowInfo.result;
					contentView.GetActionDialog(contentView.context,
							actionResult);
				} else {
					contentView.mHandler.post( new ShowContentRunnable(this));
					contentView.loading = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the flag here lets a later retry run again after an exception.
			contentView.loading = false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new LoadErrorRunnable(this, e));
		}
	}

}
