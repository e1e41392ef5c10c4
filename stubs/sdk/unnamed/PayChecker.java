/*
 * Stand-in for the wallet's pay SDK (billing, not to be had): it takes the order and answers
 * through the handler as the wallet does ("resultStatus={N};memo={..};result={..}"). It answers
 * unpaid (6001, cancelled by the user) unless a test sets status.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayChecker {
	/** The wallet's answer; only a test sets it to "9000" (paid). */
	public static String status = "6001";

	public boolean pay(String order, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + status + "};memo={};result={" + order + "}"));
		return true;
	}
}
