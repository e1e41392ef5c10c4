/*
 * Stand-in for the 自旺财 pay SDK (billing, not to be had): it takes the order numbers and answers
 * 1, no payment made, unless a test sets result to 0.
 */
package unnamed;

import android.app.Activity;

public final class PayQueryUtil {
	/** The SDK's answer; only a test sets it to 0 (paid). */
	public static int result = 1;

	public static int startPay(Activity activity, String merchant, String sign, String orderNos, String mode) {
		return result;
	}
}
