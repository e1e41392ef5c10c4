/*
 * Click handler for one action row: on click it stores the row's action as the grid's selected
 * action, then has the grid load that selected action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListGridView;

final class ActionClickListener2 implements View.OnClickListener {
	private ActionListAdapter2 owner;
	private ActionItem item;

	ActionClickListener2(ActionListAdapter2 adapter, ActionItem actItem) {
		owner = adapter;
		item = actItem;
	}

	public final void onClick(View v) {
		CListGridView.setSelectedAction(owner.cListGridView,item);
		CListGridView.loadSelectedAction(owner.cListGridView);
	}
}
