package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** The options' logout row: asks before logging out. */
final class LogoutHolder implements View.OnClickListener {
	final OptionListAdapter parent;

	LogoutHolder(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(parent.activity).setTitle(2131165224).setMessage(cn.zhui.client3493016.R.string.logout_confirm)
				.setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, null)
				.setNeutralButton(cn.zhui.client3493016.R.string.manage_account, new ManageAccountClickListener(this)).show();
	}
}
