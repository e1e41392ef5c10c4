/*
 * Closes the dialog whichever button was pressed and takes no other action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopMyOrderView;

public final class DismissDialogListener4 implements android.content.DialogInterface.OnClickListener  {
	public DismissDialogListener4(WeShopMyOrderView orderView) {
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
