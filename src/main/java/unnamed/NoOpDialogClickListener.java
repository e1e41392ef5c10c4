/*
 * A dialog click listener whose constructor and onClick both do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	
	public NoOpDialogClickListener(WeShopLoginView loginView) {}

	public final void onClick(DialogInterface dialog, int arg1) {}
	
}
