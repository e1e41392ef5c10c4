/*
 * Closes the parent's progress dialog and shows a long order_unpaid toast on the parent listener's
 * activity; nothing else on screen changes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;

/** The server has no payment yet: says so and keeps the pay screen open. */
final class PayFailureRunnable implements Runnable {
	private final PayCheckRunnable parent;

	PayFailureRunnable(PayCheckRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.dialog.dismiss();
		Toast.makeText(parent.listener.activity, R.string.order_unpaid, Toast.LENGTH_LONG).show();
	}
}
