/*
 * The confirm dialog sends the positive button to LogoutConfirmListener and the neutral button to
 * ManageAccountClickListener, while the cancel button has no listener and only closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3493016.R;

/** The options' logout row: asks before logging out. */
final class LogoutHolder implements View.OnClickListener {
	final OptionListAdapter parent;

	LogoutHolder(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		// Both listeners get this holder, from which they reach the adapter and its activity
		// through parent.
		new AlertDialog.Builder(parent.activity).setTitle(R.string.alertDialog).setMessage(cn.zhui.client3493016.R.string.logout_confirm)
				.setPositiveButton(R.string.dialog_confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.Cancel, null)
				.setNeutralButton(cn.zhui.client3493016.R.string.manage_account, new ManageAccountClickListener(this)).show();
	}
}
