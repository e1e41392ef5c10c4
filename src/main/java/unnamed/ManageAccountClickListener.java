package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3493016.ManageAccountActivity;

/**
 * Opens the account management screen from a dialog button, with the extra isExtends set to true;
 * the dialog and button index are not used.
 */
final class ManageAccountClickListener implements
		DialogInterface.OnClickListener {
	private LogoutHolder holder;

	ManageAccountClickListener(LogoutHolder holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int id) {
		Intent localIntent = new Intent(holder.parent.activity,
				ManageAccountActivity.class);
		localIntent.putExtra("isExtends", true);
		holder.parent.activity.startActivity(localIntent);
	}
}
