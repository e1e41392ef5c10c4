/*
 * Comment submit handler: after a network check it shows the loading dialog and starts ReloadTask
 * on a new thread, which dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class ReloadClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public ReloadClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
			WeShopDetailPageView.getLoadingDialog(this.view).show();
			(new Thread(new ReloadTask(this))).start();
		}
	}
}
