/*
 * Calls the menu bar's toggle each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	
	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onClick(View view) {
		this.menuBar.toggle();
	}
}
