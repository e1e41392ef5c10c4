/*
 * Handles the result message of a payment on the pay list screen. For message 1 it hides the
 * progress, cuts the braced status code out of the result string and lets PayResultParser check
 * the result against the stored pay info. A check code of 1 shows a warning. Status {9000} closes
 * the screen with the action item's uiControl as its result. Any other status shows the
 * alpay_error_ string named after the code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3493016.PaylistActivity;
import cn.zhui.client3493016.R;

public final class PaylistHandler extends Handler {
	private PaylistActivity activity;

	public PaylistHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		try {
			String statusInfo = (String) paramMessage.obj;
			switch (paramMessage.what) {
			case 1:
				activity.hideProgress();
				try {
					// extract the "{code}" part that follows "resultStatus="
					int index = statusInfo
							.indexOf("resultStatus=");
					// The cut runs from just after the "=" up to and including the first "}". For
					// example, "resultStatus={6001};memo=" gives "{6001}".
					String resultStatus = statusInfo.substring(
							index
									+ "resultStatus="
											.length(),
							statusInfo.indexOf("}", index
									+ "resultStatus="
											.length()) + 1);
					int code = new PayResultParser(statusInfo)
							.verify(PaylistActivity.getPayResponse(activity).payInfo);
					if (code == 1) {
						ImageUrls.showAlert(activity,
								activity.getString(R.string.alert_warn),
								activity.getResources().getString(
										R.string.alpay_after_success),
								android.R.drawable.ic_dialog_alert);
						break;
					} else {
						// 9000 marks a completed payment
						if (resultStatus.equals("{9000}")) {
							activity.setResult(activity.actionItem.uiControl);
							activity.finish();
							break;
						}
						// The braces are stripped, so "{6001}" looks up alpay_error_6001. If no
						// such string exists, getIdentifier returns 0, getString throws, and the
						// catch below shows the raw result string instead.
						int resourceID = activity.getResources()
								.getIdentifier(
										"alpay_error_"
												+ resultStatus
														.substring(
																1,
																resultStatus
																		.length() - 1),
										"string",
										activity.getPackageName());
						int statusImg = R.drawable.face_sleepy;
						String title = activity.getString(R.string.alert_warn);
						ImageUrls.showAlert(activity, title, activity
								.getString(resourceID),
								statusImg);
						break;
					}
				} catch (Exception localException2) {
					localException2.printStackTrace();
					ImageUrls.showAlert(activity, activity
							.getString(R.string.alert_warn), statusInfo,
							R.drawable.face_sleepy);
				}
			// Other message codes are ignored. Case 1 falls through to here only after its catch
			// block has run.
			default:
				break;
			}

			super.handleMessage(paramMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
