/*
 * Key listener that sets result code 1 on the finish view's activity when the back key is
 * reported. Every other key code is ignored.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3493016.view.WeShopFinishView;

public final class FinishKeyListener implements OnKeyListener {
	private WeShopFinishView view;

	public FinishKeyListener(WeShopFinishView view) {
		this.view = view;
	}

	public final void onKeyCode(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopFinishView.getActivity(this.view).setResult(1);
		}
	}
}
