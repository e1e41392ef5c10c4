/*
 * Handles a click on the advert image: routes the first action item, cancels the scheduled hide,
 * hides the overlay and opens the show latch; with no items the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
	private IconLoadTask2 task;

	IconClickListener2(IconLoadTask2 task) {
		super();
		this.task = task;
	}

	@Override
	public final void onClick(View arg0) {
		if (task.items.size() <= 0)
			return;
		ActionRouter.route(task.activity, (ActionItem) task.items.get(0),null);
		task.activity.handler.removeCallbacks(PhoneGap.getHideRunnable(task.activity));
		task.activity.advLayout.setVisibility(View.GONE);
		PhoneGap.getShowLatch().countDown();
	}

}
