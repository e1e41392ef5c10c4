/*
 * Starts an argue submission: it shows the activity's progress dialog on the UI thread, then sends
 * the request from a new background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
	final WeShopArgueActivity activity;

	public ArgueSubmitClickListener(WeShopArgueActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is shown before the thread starts so it is already visible when the request
		// begins; ArgueSubmitRunnable dismisses it.
		WeShopArgueActivity.getProgressDialog(activity).show();

		new Thread(new ArgueSubmitRunnable(this)).start();
	}
}
