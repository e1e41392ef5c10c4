/*
 * Sends the logout request, reads the reply's StatusInfo object and posts the success or failure
 * runnable to the options screen's handler. An exception also posts the failure runnable, so each
 * path ends by dismissing the progress dialog.
 */
package unnamed;

import cn.zhui.client3493016.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutConfirmListener holder;

	LogoutTask(LogoutConfirmListener holder) {
		this.holder = holder;
	}

	public final void run() {
		try {
			OptionListActivity activity = this.holder.holder.parent.activity;
			String url = new StringBuilder(String.valueOf(
					AppConfig.getServerUrl(activity,
							"")))
					.append("/weshop/login/WsUserLogout.")
					.append(AppConfig.pageSuffix).append("?")
					.append(AppConfig.getCommonParams(activity)).toString();
			// If the reply lacks StatusInfo, optJSONObject passes null to ActionResult.
			ActionResult localVerifyResult = new ActionResult(
					HttpUtil.request(activity, url, 0,
							true, false).optJSONObject("StatusInfo"));
			if (localVerifyResult.success) {
				LogoutSuccessRunnable r = new LogoutSuccessRunnable(this);
				this.holder.holder.parent.activity.handler.post(r);
			}
			else {
				LogoutFailRunnable r = new LogoutFailRunnable(this);
				this.holder.holder.parent.activity.handler.post(r);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			this.holder.holder.parent.activity.handler.post(new LogoutFailRunnable(this));
		}
	}
}
