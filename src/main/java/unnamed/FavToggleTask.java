/*
 * Toggles the favourite state of the detail page's item. An unfavourite goes through
 * ImageUrls.unfavorite, while a favourite is requested directly from the WsUserFavAdd page with
 * ItemId and gid. Which call runs depends on detail.favorited as read at the start; the flag
 * itself is flipped only later by the posted UI runnable.
 */
package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * Runs off the UI thread. It calls the server, adjusts favCount on success, then posts either the UI
 * change or the error message through the view's handler.
 */
final class FavToggleTask implements Runnable {
	final FavClickListener owner;

	FavToggleTask(FavClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			if (WeShopDetailPageView.getPageData(owner.view).detail.favorited) {
				FavResult result = ImageUrls.unfavorite(
						WeShopDetailPageView.getActivity(owner.view),
						WeShopDetailPageView.getPageData(owner.view).detail.itemId,
						WeShopDetailPageView.getPageData(owner.view).detail.groupId);
				if (!result.status.success)
					WeShopDetailPageView.getHandler(owner.view).post(
							new ShowUnfavMessage(this, result));
				else {
					// favCount changes here on the worker thread before the update is posted, so
					// UnfavUiUpdate already sees the lowered count when it sets the "more" view.
					WeShopDetailPageView.getPageData(owner.view).detail.favCount--;
					WeShopDetailPageView.getHandler(owner.view).post(
							new UnfavUiUpdate(this, result));
				}
			} else {
				BaseActivity activity = WeShopDetailPageView
						.getActivity(owner.view);
				long itemId = WeShopDetailPageView.getPageData(owner.view).detail.itemId;
				long groupId = WeShopDetailPageView.getPageData(owner.view).detail.groupId;
				// Example: itemId 42 and groupId 7 give ".../weshop/item/WsUserFavAdd." plus
				// pageSuffix, then "?ItemId=42&gid=7" and the common parameters.
				String href = (new StringBuilder()).append(
						AppConfig.getServerUrl(activity, "")).append(
						"/weshop/item/WsUserFavAdd.").append(
						AppConfig.pageSuffix).append("?").append("ItemId")
						.append("=").append(itemId).append("&").append("gid")
						.append("=").append(groupId).append(
								AppConfig.getCommonParams(activity)).toString();
				FavResult result = new FavResult(HttpUtil.request(activity, href, 0, true, false));
				if (!result.status.success)
					WeShopDetailPageView.getHandler(owner.view).post(
							new ShowFavMessage(this, result));
				else {
					WeShopDetailPageView.getPageData(owner.view).detail.favCount++;
					WeShopDetailPageView.getHandler(owner.view).post(
							new FavUiUpdate(this, result));
				}
			}
			// The loading dialog is dismissed on this worker thread, both here and in the
			// exception path.
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		} catch (final Exception ex) {
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
			ex.printStackTrace();
			// Only the exception message is posted; favCount stays unchanged if the exception came
			// before its update.
			WeShopDetailPageView.getHandler(owner.view).post(new Runnable() {
				public final void run() {
					WeShopDetailPageView.showMessage(owner.view, WeShopDetailPageView.getActivity(owner.view), ex.getMessage());
				}
			});
		}
	}
}
