/*
 * A dialog click listener whose constructor and onClick have empty bodies, so a click runs nothing
 * here.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.ShareActivity;

public final class  ShareDialogClickListener implements DialogInterface.OnClickListener {
	public ShareDialogClickListener(ShareActivity shareActivity) {
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	
	}
}
