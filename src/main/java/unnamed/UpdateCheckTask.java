/*
 * Asks the server for the latest app version and posts the outcome to the options screen's
 * handler. On success it builds a three-line message and passes it, with the download URL, to the
 * success runnable. The message holds the package title and description, the version, and the
 * release date. A failed status goes to the fail runnable with the response, and an exception goes
 * to the error runnable with that exception.
 */
package unnamed;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckHolder holder;

	UpdateCheckTask(UpdateCheckHolder holder) {
		this.holder = holder;
	}

	public final void run() {
		try {
			OptionListActivity activity = this.holder.parent.activity;
			String url = new StringBuilder(String.valueOf(
					AppConfig.getServerUrl(activity,
							"")))
					.append("/utility/Update.")
					.append(AppConfig.pageSuffix).append("?")
					.append(AppConfig.getCommonParams(activity)).toString();
			// The last request flag is true here, while the logout and coupon requests in this
			// package pass false.
			UpdateResponse localVersionResponse = new UpdateResponse(
					HttpUtil.request(activity, url,
							0, true, true));
			if (localVersionResponse.status.success) {
				StringBuilder localStringBuilder = new StringBuilder(
						String.valueOf(this.holder.parent.activity
								.getString(R.string.apk_title)));
				// Each label is joined to its value with a full-width colon. For example, the
				// second line is the version label, "：", then the version.
				StringBuilder updateString = localStringBuilder
						.append("：")
						.append(holder.parent.activity
								.getString(R.string.apk_desc))
						.append("\n")
						.append(holder.parent.activity
								.getString(R.string.apk_version))
						.append("：")
						.append(localVersionResponse.version)
						.append("\n")
						.append(holder.parent.activity
								.getString(R.string.apk_releasedate))
						.append("：")
						.append(localVersionResponse.releaseDate);
				String updateTitle = updateString.toString();
				String updateUrl = localVersionResponse.downloadUrl;
				UpdateSuccessRunnable r = new UpdateSuccessRunnable(this, updateTitle, updateUrl);
				this.holder.parent.activity.handler.post(r);
			}
			else {
				UpdateFailRunnable r = new UpdateFailRunnable(this, localVersionResponse);
				this.holder.parent.activity.handler.post(r);
			}
		} catch (Exception localException) {
			UpdateErrorRunnable r = new UpdateErrorRunnable(this, localException);
			this.holder.parent.activity.handler.post(r);
		}
	}
}
