/*
 * Refreshes the cart view after matching activity results. For request code 60234, the code
 * FavListTask uses in mode 1, it also clears a set logged-in flag and resets the select icon.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCartView;

public final class ActivityResultHandler implements ActivityResultListener {
	private WeShopCartView view;

	public ActivityResultHandler(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 60123 needs the exact result code 10009, while the 60234 check below accepts any result
		// code.
		if (requestCode == 60123 && resultCode == 10009) {
			WeShopCartView.refreshCart(view);
		}
		if (requestCode == 60234 && WeShopCartView.isLoggedIn(view)) {
			WeShopCartView.setLoggedIn(view, false);
			WeShopCartView.refreshCart(view);
			WeShopCartView.getIconView(view)
					.setImageDrawable(
							WeShopCartView.getActivity(view).getResources()
									.getDrawable(R.drawable.icon_select_disable));
		}
	}
}
