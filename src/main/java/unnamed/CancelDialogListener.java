/*
 * Dismisses the dialog on any button press and does nothing more.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopOrderCartView;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
	public CancelDialogListener(WeShopOrderCartView cartView){
	
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
