/*
 * Rebuilds the cart list from the CartResult stored in the cart view. With no groups it shows the
 * empty-cart layout and hides the total, bottom and delete rows; otherwise it flattens the groups
 * into one row list, resets the total to 0.00 and installs a new CartAdapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCartView;

import java.util.ArrayList;

public final class CartListUpdater implements Runnable {
	private WeShopCartView view;

	public CartListUpdater(WeShopCartView view) {
		this.view = view;
	}

	public final void run() {
		// A null groups list shows the empty state whatever the status, but an empty list with a
		// failed status falls to the else branch and yields an empty adapter.
		if (WeShopCartView.getCartResult(view).groups == null
				|| (WeShopCartView.getCartResult(view).status.success && WeShopCartView
						.getCartResult(view).groups.size() == 0)) {
			view.findViewById(R.id.layout_empty_cart).setVisibility(View.VISIBLE);
			view.findViewById(R.id.layout_total).setVisibility(View.GONE);
			view.findViewById(R.id.layout_bottom).setVisibility(View.GONE);
			view.findViewById(R.id.TableRow_del).setVisibility(View.GONE);
		} else {
			ArrayList groups = WeShopCartView.getCartResult(view).groups;
			WeShopCartView.setCartItems(view, new ArrayList());
			for (int i = 0; i < groups.size(); i++) {
				CartItem groupRow = new CartItem();
				groupRow.groupId = ((CartGroup) groups.get(i)).groupId;
				groupRow.groupName = ((CartGroup) groups.get(i)).groupName;
				groupRow.groupInfo = ((CartGroup) groups.get(i)).groupInfo;
				// A group header row is only shown when there is more than one group
				if (WeShopCartView.getCartResult(view).groups.size() != 1) {
					// For two groups of 3 and 1 items the list gets 6 rows (2 headers and 4
					// items); one group of 3 gives just its 3 items.
					WeShopCartView.getCartItems(view).add(groupRow);
				}
				for (int j = 0; j < ((CartGroup) groups.get(i)).items.size(); j++) {
					WeShopCartView.getCartItems(view).add(
							(CartItem) ((CartGroup) groups.get(i)).items.get(j));
				}
			}
			WeShopCartView.getTotalText(view).setText("0.00");
			WeShopCartView.setCartAdapter(new CartAdapter(view,
					WeShopCartView.getActivity(view), WeShopCartView
							.getCartItems(view)));
			WeShopCartView.getListView(view).setAdapter(
					WeShopCartView.getCartAdapter());
		}
	}
}
