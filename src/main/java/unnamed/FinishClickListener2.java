/*
 * Result callback that, on confirm, sets result code 1 on the finish view's activity; it does not
 * itself finish the activity.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopFinishView;

public final class FinishClickListener2 implements ResultCallback {
	private WeShopFinishView view;

	public FinishClickListener2(WeShopFinishView view) {
		this.view = view;
	}

	public final void onConfirm() {
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
