package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.LocalSettingsActivity;

/**
 * Opens the local settings screen when clicked, using the adapter's activity both as the intent's
 * context and to start it.
 */
final class SettingsOpenListener implements View.OnClickListener {
	private OptionListAdapter holder;

	SettingsOpenListener(OptionListAdapter holder) {
		this.holder = holder;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.holder.activity,
				LocalSettingsActivity.class);
		this.holder.activity.startActivity(localIntent);
	}
}
