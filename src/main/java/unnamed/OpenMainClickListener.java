/*
 * Home row handler that starts the main activity with CLEAR_TOP and SINGLE_TOP. An existing main
 * instance is brought forward and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.main;

final class OpenMainClickListener implements View.OnClickListener {
	private ItemAdapter adapter;

	OpenMainClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.context, main.class);
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(localIntent);
	}
}
