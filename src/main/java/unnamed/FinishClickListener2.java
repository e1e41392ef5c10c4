package unnamed;

import cn.zhui.client3493016.view.WeShopFinishView;

public final class FinishClickListener2 implements ResultCallback {
	private WeShopFinishView activity;

	public FinishClickListener2(WeShopFinishView activity) {
		this.activity = activity;
	}

	/**
	 * Confirming sets result code 1, the same code FinishKeyListener sets on back.
	 */
	public final void onConfirm() {
		WeShopFinishView.getActivity(this.activity).setResult(1);
	}
}
