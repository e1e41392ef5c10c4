/*
 * Runs the menu bar's callback on click if one is set, and does nothing otherwise;
 * ActionListAdapter attaches it to its type 102 refresh entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	
	MenuCallbackClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getCallback(this.adapter.menuBar) != null) {
			(BaseMenuBar.getCallback(this.adapter.menuBar)).call();
		}
	}
}
