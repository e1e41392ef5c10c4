/*
 * Opens the action attached to a tapped coupon row. The row position, minus one for the header
 * row, indexes the activity's coupon list. A row whose action is null does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.MyCouponActivity;

public final class CouponItemClickListener implements
		AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity paramMyCouponActivity) {
		this.activity = paramMyCouponActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View arg1,
			int position, long arg3) {
		// the list has a header row, so positions are shifted by one
		if (((CartSpec) MyCouponActivity.getCouponList(this.activity)
				.get(position - 1)).action != null) {
			// The third argument to the router is null for coupon rows.
			ActionRouter.route(MyCouponActivity.getContext(activity),
					((CartSpec) MyCouponActivity.getCouponList(
							activity).get(position - 1)).action, null);
		}
	}
}
