/*
 * Click handler on the shake result: it routes the first action of the shake view's current item
 * through ActionRouter, so that item must have at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CShakeView;

final class ShakeActionClickListener implements
		View.OnClickListener {

	public ShakeActionClickListener(ShakeUpdateTask task) {
		shakeUpdateTask = task;
	}

	private ShakeUpdateTask shakeUpdateTask;

	public final void onClick(View v) {
		
		ActionRouter.route(
				CShakeView.getHostActivity(shakeUpdateTask.shakeView), (ActionItem) CShakeView.getShakeItem(
						shakeUpdateTask.shakeView).actions.get(0), null);
	}
}
