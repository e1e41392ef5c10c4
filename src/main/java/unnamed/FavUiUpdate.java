/*
 * Applies a successful favourite on the UI thread: it reveals the favourites block and grid, marks
 * the item favorited, puts the new FavItem first and rebuilds the grid adapter. A full list of six
 * entries is kept at six, and the more view appears only when favCount exceeds six.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

final class FavUiUpdate implements Runnable {
	private FavToggleTask owner;
	private FavResult result;

	FavUiUpdate(FavToggleTask favToggleTask, FavResult favResult) {
		owner = favToggleTask;
		result = favResult;
	}

	public final void run() {
		WeShopDetailPageView.getFavBlock(owner.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getImageList(owner.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.hideFavProgress(owner.owner.view);
		WeShopDetailPageView.getFavIcon(owner.owner.view).setImageResource(R.drawable.btn_weshop_detail_fav);
		WeShopDetailPageView.getPageData(owner.owner.view).detail.favorited = true;
		WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems.add(0, result.item);
		// favCount was already raised by FavToggleTask, e.g. 6 before the click becomes 7 and
		// shows the more view.
		if (WeShopDetailPageView.getPageData(owner.owner.view).detail.favCount > 6)
			WeShopDetailPageView.getMoreView(owner.owner.view).setVisibility(View.VISIBLE);
		else
			WeShopDetailPageView.getMoreView(owner.owner.view).setVisibility(View.GONE);
		// Only one entry is removed, so a list of 6 grows to 7 and drops back to 6 by losing its
		// last entry.
		if (WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems.size() > 6)
			WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems.remove(WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems.size() - 1);
		WeShopDetailPageView.setImageAdapter(owner.owner.view, new ImageGridAdapter(owner.owner.view,
				WeShopDetailPageView.getPageData(owner.owner.view).detail.favItems));
		WeShopDetailPageView.getImageList(owner.owner.view).setAdapter(
				WeShopDetailPageView.getImageAdapter(owner.owner.view));
	}
}
