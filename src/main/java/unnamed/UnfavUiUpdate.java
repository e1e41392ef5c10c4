/*
 * Applies a successful unfavourite on the UI thread: it clears the favorited flag and removes the
 * matching FavItem from the shown list. It then either rebuilds the grid or, when no entries are
 * left, hides the favourites area.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

final class UnfavUiUpdate implements Runnable {
	private FavToggleTask owner;
	private FavResult result;

	UnfavUiUpdate(FavToggleTask favToggleTask, FavResult favResult) {
		owner = favToggleTask;
		result = favResult;
	}

	public final void run() {
		WeShopDetailPageView.hideFavProgress(owner.owner.view);
		WeShopDetailPageView.getFavIcon(owner.owner.view).setImageResource(R.drawable.stores_favorite_yes);
		WeShopDetailPageView.getPageData(owner.owner.view).detail.favorited = false;
		// The scan runs from the end and stops at the first id match, so at most one entry is
		// removed; with no match the list is left as it is.
		for (int i = WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems
				.size() - 1; i >= 0; i--) {
			if (((FavItem) WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems
					.get(i)).id == result.item.id) {
				WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems.remove(i);
				break;
			}
		}
		// favCount was already lowered by FavToggleTask, e.g. 7 becomes 6 and the more view is
		// hidden.
		if (WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems.size() > 0) {
			if (WeShopDetailPageView.getPageData(owner.owner.view).detail.favCount > 6)
				WeShopDetailPageView.getMoreView(owner.owner.view).setVisibility(View.VISIBLE);
			else
				WeShopDetailPageView.getMoreView(owner.owner.view).setVisibility(View.GONE);
			WeShopDetailPageView.setImageAdapter(owner.owner.view, new ImageGridAdapter(
					owner.owner.view,
					WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems));
			WeShopDetailPageView.getImageList(owner.owner.view).setAdapter(
					WeShopDetailPageView.getImageAdapter(owner.owner.view));
		}
		else {
			// FavUiUpdate makes both views visible again after the next successful favourite.
			WeShopDetailPageView.getImageList(owner.owner.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavBlock(owner.owner.view).setVisibility(View.GONE);
		}
	}
}
