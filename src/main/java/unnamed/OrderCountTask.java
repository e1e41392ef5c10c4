package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopUserInfoView;

/**
 * This class is a runnable to fill the views with order count
 * 
 */
public final class OrderCountTask implements Runnable {
	final WeShopUserInfoView view;

	/**
	 * This is the only constructor
	 * 
	 * @param view
	 *            This is a reference to parent object
	 */
	public OrderCountTask(WeShopUserInfoView view) {
		this.view = view;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(view);
			// The URL is the base URL, then the order count path with the configured extension,
			// then "?" and the common query parameters.
			String url = AppConfig.getServerUrl(activity, "")
					+ "/weshop/order/wsordernumber." + AppConfig.pageSuffix
					+ "?" + AppConfig.getCommonParams(activity);
			OrderCountResponse response = new OrderCountResponse(
					HttpUtil.request(activity, url, 0, true, false));

			// On success the counts are applied through the handler, and on failure the status
			// message is shown. An exception is only printed, so the loading view is not hidden.
			if (response.status.success) {
				WeShopUserInfoView.getHandler(view).post(
						new OrderCountUpdateTask(this, response));
			} else {
				WeShopUserInfoView.showError(view, WeShopUserInfoView.getActivity(view),
						response.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
