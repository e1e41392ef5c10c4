package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * Runs off the UI thread. It calls the server, adjusts favCount, then posts either the UI change
 * or the error message through the view's handler.
 */
final class FavToggleTask implements Runnable {
	final FavClickListener owner;

	FavToggleTask(FavClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			if (WeShopDetailPageView.getPageData(owner.view).detail.favorited) {
				FavResult result = ApiClient.unfavorite(
						WeShopDetailPageView.getActivity(owner.view),
						WeShopDetailPageView.getPageData(owner.view).detail.itemId,
						WeShopDetailPageView.getPageData(owner.view).detail.groupId);
				WeShopDetailPageView.getPageData(owner.view).detail.favCount--;
				if (!result.status.success)
					WeShopDetailPageView.getHandler(owner.view).post(
							new ShowUnfavMessage(this, result));
				else
					WeShopDetailPageView.getHandler(owner.view).post(
							new UnfavUiUpdate(this, result));
			} else {
				BaseActivity activity = WeShopDetailPageView
						.getActivity(owner.view);
				long itemId = WeShopDetailPageView.getPageData(owner.view).detail.itemId;
				long groupId = WeShopDetailPageView.getPageData(owner.view).detail.groupId;
				// Example: itemId 42 and groupId 7 give ...WsUserFavAdd.ext?ItemId=42&gid=7
				// followed by the session parameters.
				String href = (new StringBuilder()).append(
						ApiConfig.baseUrl(activity, "")).append(
						"/weshop/item/WsUserFavAdd.").append(
						ApiConfig.extension).append("?").append("ItemId")
						.append("=").append(itemId).append("&").append("gid")
						.append("=").append(groupId).append(
								ApiConfig.sessionParams(activity)).toString();
				String s1 = HttpClient.request(activity, href, 0, true, false);
				FavResult result = new FavResult(s1);
				WeShopDetailPageView.getPageData(owner.view).detail.favCount++;
				if (!result.status.success)
					WeShopDetailPageView.getHandler(owner.view).post(
							new ShowFavMessage(this, result));
				else
					WeShopDetailPageView.getHandler(owner.view).post(
							new FavUiUpdate(this, result));
			}
			// The loading dialog is dismissed from this worker thread whether the call succeeded
			// or failed.
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		} catch (Exception ex) {
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
			ex.printStackTrace();
		}
	}
}
