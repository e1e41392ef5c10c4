/*
 * Handles taps in a choice dialog whose labels are the result's items followed by extra entries.
 * An item index routes that item. The index just past the items fetches another page on a
 * background thread. The last label closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ActionResult actionList;
	private CharSequence[] labels;

	public ActionDialogClickListener(ActionView actionView, ActionResult actionList, CharSequence[] labels) {
		this.actionView = actionView;
		this.actionList = actionList;
		this.labels = labels;
	}
	
	@Override
	public final void onClick(DialogInterface dialogWindow, int which) {
		if (which < this.actionList.items.size()) {
			ActionRouter.route(ActionView.getActivity(this.actionView), (ActionItem)this.actionList.items.get(which), null);
		} else {
			// With 3 items and 5 labels, index 3 fetches more only while isLastPage is false, and
			// index 4 finishes the activity.
			if ((which == this.actionList.items.size()) && (!this.actionList.isLastPage)) {
				ActionView.getProgressDialog(this.actionView).show();
				
				new Thread(ActionView.getFetchRunnable(this.actionView)).start();
			} else if (which == this.labels.length - 1) {
				ActionView.getActivity(this.actionView).finish();
			}
		}
	}
}
