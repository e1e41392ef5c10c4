/*
 * Runs on a background thread and sends the argue message to the server. It reads the action
 * parameters and the typed message from the activity. Then it builds the request URL and reads the
 * "StatusInfo" object from the response. On success it sets result code 60235 and finishes the
 * activity; otherwise it shows the server message or the exception message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitRunnable implements Runnable {
	private ArgueSubmitClickListener parent;

	ArgueSubmitRunnable(ArgueSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			WeShopArgueActivity act = parent.activity;
			String params = WeShopArgueActivity.getArgueParams(parent.activity).actionParam;
			String msg = WeShopArgueActivity.getMsgInput(parent.activity).getText().toString();
			// Only the message is URL-encoded; actionParam is appended as given, so it must
			// already be a valid query fragment. The common parameters follow it directly, so they
			// must begin with their own separator.
			String url = AppConfig.getServerUrl(act, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageSuffix + "?" + params + "&msg=" + URLEncoder.encode(msg) + AppConfig.getCommonParams(act);
			final ActionResult result = new ActionResult(HttpUtil.request(act, url, 0, true, false).optJSONObject("StatusInfo"));
			// Dismissed here once the request returns, or below when it throws.
			WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();

			if (!result.success) {
				// a toast needs a looper, so it is shown on the UI thread
				parent.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(parent.activity, result.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// The caller receives 60235 as the result code only when the server reports
				// success.
				parent.activity.setResult(60235);
				parent.activity.finish();
			}
		} catch (final Exception e) {
			// Any failure while building the URL, sending the request or parsing the response ends
			// here, and the toast shows the exception's message.
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
			parent.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(parent.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
