/*
 * Closes the argue screen when the view it is attached to is clicked, by finishing the activity
 * given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.WeShopArgueActivity;

public final class ArgueCloseClickListener implements View.OnClickListener {
	private WeShopArgueActivity activity;

	public ArgueCloseClickListener(WeShopArgueActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
