/*
 * Favourite button handler: when the network check passes it shows the loading dialog and runs
 * FavToggleTask on a new thread, which dismisses that dialog when done.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public FavClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView
				.getActivity(this.view))) {
			WeShopDetailPageView.getLoadingDialog(this.view).show();
			(new Thread(new FavToggleTask(this))).start();
		}
	}
}
