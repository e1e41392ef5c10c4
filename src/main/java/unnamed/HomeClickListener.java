/*
 * Toggles the menu and then returns to the main activity. CLEAR_TOP with SINGLE_TOP brings an
 * existing main instance forward and finishes the activities above it, instead of starting another
 * copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.main;

final class HomeClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	
	HomeClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggle();
		
		Intent intent = new Intent(this.adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		this.adapter.activity.startActivity(intent);
	}
}
