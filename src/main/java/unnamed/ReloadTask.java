package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ReloadTask implements Runnable {
	final ReloadClickListener owner;

	ReloadTask(ReloadClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			// Resets the stored item and group ids to 0 unless the search text still contains the
			// last keyword. For example, "shoe" still matches "red shoes".
			if (WeShopDetailPageView.getLastKeyword(owner.view) == null
					|| WeShopDetailPageView.getSearchInput(owner.view).getText().toString()
							.indexOf(WeShopDetailPageView.getLastKeyword(owner.view)) == -1) {
				WeShopDetailPageView.setSearchItemId(owner.view, 0L);
				WeShopDetailPageView.setSearchGroupId(owner.view, 0L);
			}
			CommentResult commentresult = ApiClient
					.search(WeShopDetailPageView.getActivity(owner.view),
							WeShopDetailPageView.getCategoryId(owner.view),
							WeShopDetailPageView.getSearchInput(owner.view).getText().toString(),
							WeShopDetailPageView.getPageIndex(owner.view),
							WeShopDetailPageView.getPageSize(owner.view),
							WeShopDetailPageView.getPageData(owner.view).shop.id, "", "");
			// Success and failure post different runnables. The dialog is dismissed from this
			// thread either way.
			if (commentresult.status.success)
				WeShopDetailPageView.getHandler(owner.view).post(new SearchSubmitTask(this, commentresult));
			else
				WeShopDetailPageView.getHandler(owner.view)
						.post(new DetailRefreshTask(this, commentresult));
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		}
		return;
	}
}
