/*
 * The request runs on whatever thread runs this runnable. The result is posted to the view's
 * handler either as a ResultDialogRunnable with the answer or as an alert with the exception's
 * message.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.client3493016.view.ActionView;

/** Runs an action that a page offers, with the data it sends, and shows its result. */
public final class ActionResultHandler implements Runnable {
	final Activity activity;
	private ActionView view;
	private ActionItem item;
	private String data;

	public ActionResultHandler(ActionView view, Activity activity, ActionItem item, String data) {
		this.view = view;
		this.activity = activity;
		this.item = item;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			ApiFormShowList result = ImageUrls.requestAction(activity, item.url, item.actionId, item.actionParam, data, item, true);
			view.handler.post(new ResultDialogRunnable(this, result));
		} catch (final Exception e) {
			view.handler.post(new Runnable() {
				public void run() {
					ActionRouter.showMessage(activity, e.getMessage(), null);
				}
			});
		}
		// The progress dialog is dismissed on both paths, after the result or the error has been
		// posted.
		ActionView.getProgressDialog(view).dismiss();
	}
}
