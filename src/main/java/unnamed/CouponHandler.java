/*
 * Refreshes the coupon activity's list on message code 1, which is the code the accept and reject
 * coupon tasks send. Other codes go only to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;
	
	public CouponHandler(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			MyCouponActivity.refreshList(activity);
		}

		super.handleMessage(msg);
	}
}
