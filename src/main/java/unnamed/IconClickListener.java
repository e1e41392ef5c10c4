/*
 * Click handler for the loaded HTML-mode icon. When the task has items, it routes the first item's
 * action, cancels the pending hide-icon runnable and hides the icon at once. With an empty list, a
 * tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View paramView) {
		if (this.task.items.size() > 0) {
			ActionRouter.route(this.task.activity, (ActionItem) this.task.items.get(0),
					null);

			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideIconRunnable(this.task.activity));
			HtmlModeActivity.getIconView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
