/*
 * Dialog button handler that only dismisses its dialog; the view given to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopDismissListener
	implements DialogInterface.OnClickListener
{
	public WeShopDismissListener(WeShopUserInfoView view)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
