/*
 * Loads one page of coupons, 20 per page, for the page number held by the activity, and merges it
 * into the activity's coupon collection. The response is kept on the activity. When it has page
 * info, that info updates the current page and the page count, and these decide whether the list
 * view is marked as fully loaded. Page 1 replaces the collection, later pages append to it, and
 * any extra coupons are appended after either. Last, it posts the update runnable, or the
 * empty-page runnable when nothing is held.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			int page = MyCouponActivity.getCurrentPage(activity);
			String url = new StringBuilder(String
					.valueOf(AppConfig.getServerUrl(context, "")))
					.append("/weshop/coupon/wsusercouponlist.json?&CurrentPage=")
					.append(page).append("&PageSize=20")
					.append(AppConfig.getCommonParams(context)).toString();
			CouponListResponse response = new CouponListResponse(
					HttpUtil.request(context, url, 0, true, false));
			MyCouponActivity.setPageResponse(activity, response);
			// A failed status leaves the page state, the collection and the screen as they were.
			if (MyCouponActivity.getPageResponse(activity).status.success) {
				// Without page info the stored page number and count stay as before, so the
				// end-of-list check below uses the old values.
				if (MyCouponActivity.getPageResponse(activity).pageInfo != null) {
					MyCouponActivity.setCurrentPage(
							activity,
							MyCouponActivity
									.getPageResponse(activity).pageInfo.page);
					MyCouponActivity.setPageCount(
							activity,
							MyCouponActivity
									.getPageResponse(activity).pageInfo.pageCount);
				}
				// the last page has been reached once the current page equals the page count
				if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity
						.getPageCount(activity)) {
					MyCouponActivity
							.getListView(activity).allLoaded = true;
				} else {
					MyCouponActivity
							.getListView(activity).allLoaded = false;
				}
				// For example, page 1 replaces the collection and page 2 then adds its coupons to
				// it; if the server reports page 1 again, the collection starts over.
				if (MyCouponActivity
						.getCurrentPage(activity) > 1) {
					MyCouponActivity.getCoupons(
							activity)
							.addAll(MyCouponActivity
									.getPageResponse(activity).coupons);
				} else {
					MyCouponActivity
							.setCoupons(
									activity,
									MyCouponActivity
											.getPageResponse(activity).coupons);
				}
				// Extra coupons are added after the page's own coupons on every page that carries
				// them.
				if ((MyCouponActivity
						.getPageResponse(activity).extraCoupons != null)
						&& (MyCouponActivity
								.getPageResponse(activity).extraCoupons.size() > 0)) {
					MyCouponActivity.getCoupons(
							activity)
							.addAll(MyCouponActivity
									.getPageResponse(activity).extraCoupons);
				}
				if ((MyCouponActivity.getCoupons(activity) != null)
						&& (MyCouponActivity.getCoupons(
								activity).size() > 0)) {
					MyCouponActivity.getHandler(activity).post(
							new CouponUpdateListRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(
							new CouponShowEmptyPageRunnable(this));
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
