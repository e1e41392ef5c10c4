/*
 * Toggles the adapter's menu bar, then starts OptionListActivity with the "isExtends" extra set to
 * true from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.OptionListActivity;

/** The menu's options row: closes the menu and opens the option list, as the home's options cell does. */
final class MenuPageClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	MenuPageClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The menu is toggled first, so its state changes before the option list opens over it.
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
