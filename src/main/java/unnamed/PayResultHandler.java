/*
 * Handles messages carrying a payment result string. Only what 1 is handled: it dismisses the wait
 * dialog, reads the status code out of the string and checks the string with PayResultParser
 * against the stored payInfo. A verify result of 1 shows a sign error alert. Status "{9000}"
 * finishes with a result code and opens BaseActivity. Any other status shows the error string
 * whose name is built from the status digits.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.WeShopPayActivity;

public final class PayResultHandler extends Handler {
	private WeShopPayActivity activity;

	public PayResultHandler(WeShopPayActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String rawResult = (String) msg.obj;

			switch (msg.what) {
			case 1:
				activity.dismissWaitDialog();
				try {
					// status code in braces after "resultStatus=", e.g. "{9000}"
					int loc1 = rawResult.indexOf("resultStatus=");
					// The substring runs up to and including the first "}" after the key. When no
					// "}" follows, the end index becomes 0 and substring throws, so the inner
					// catch shows the raw result.
					String rawStatus = rawResult.substring(
							loc1 + "resultStatus=".length(),
							rawResult.indexOf("}", loc1 + "resultStatus="
									.length()) + 1);
					PayResultParser parser = new PayResultParser(rawResult);
					// verify compares the raw result with payInfo from the stored pay response; 1
					// is the only value treated as a signature failure.
					int result = parser.verify(WeShopPayActivity.getPayResponse(activity).payInfo);

					if (result == 1) {
						ImageUrls.showAlert(
								activity,
								activity.getString(R.string.ACTION_WARNING),
								activity.getResources().getString(
										R.string.ALPAY_SIGN_ERROR_DESC),
										android.R.drawable.ic_dialog_alert);
					} else {
						if (rawStatus.equals("{9000}")) {
							// A result code of 60235 is passed back unchanged; any other code is
							// reported as 1.
							if (WeShopPayActivity.getResultCode(activity) != 60235) {
								activity.setResult(1);
							} else {
								activity.setResult(60235);
							}

							activity.finish();

							Intent payOK = new Intent(
									activity.getBaseContext(),
									BaseActivity.class);
							ActionItem actItem = new ActionItem();
							actItem.type = 200003;
							payOK.putExtra("buyok", true);
							payOK.putExtra("toUID", WeShopPayActivity.getUserId(activity));
							payOK.putExtra("ActionItem", actItem);
							activity.startActivityForResult(payOK, 60234);
						} else {
							// The digits inside the braces select a string resource; "{1234}", for
							// example, looks up "alpay_error_1234". When no such resource exists,
							// getIdentifier returns 0 and getString throws, so the catch shows the
							// raw result.
							ImageUrls.showAlert(
									activity,
									activity.getString(R.string.ACTION_WARNING),
									activity.getString(activity.getResources()
											.getIdentifier(
													"alpay_error_"
															+ rawStatus
															.substring(
																	1,
																	rawStatus
																	.length() - 1),
																	"string",
																	activity.getPackageName())), R.drawable.icon_dialog_alert);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					ImageUrls.showAlert(activity,
							activity.getString(R.string.ACTION_WARNING),
							rawResult, R.drawable.icon_dialog_alert);
				}
				break;

			default:
				break;
			}

			// Other message codes skip the switch and go only to the base handler.
			super.handleMessage(msg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
