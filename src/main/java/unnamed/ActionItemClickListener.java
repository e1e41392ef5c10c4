/*
 * On click, runs the first action of the given group through the ActionView, using the zid of the
 * view's current action rather than the item's; the group needs at least one action, or get(0)
 * throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionGroup actionList;

	public ActionItemClickListener(ActionView actionView, ActionGroup actionList) {
		this.actionView = actionView;
		this.actionList = actionList;
	}
	
	@Override
	public final void onClick(View view) {
		ActionView.execute(this.actionView, ActionView.getActivity(this.actionView),
				(ActionItem) this.actionList.actions.get(0), ActionView
						.getAction(this.actionView).zid);
	}
}
