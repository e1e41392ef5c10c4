/*
 * Key listener for the message history view. On the back key it sets result code 60235 on the
 * view's base activity; other key codes do nothing.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class HistoryKeyListener implements OnKeyListener {
	private WeShopMessageHistroyListView view;

	public HistoryKeyListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	public final void onKeyCode(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopMessageHistroyListView.getBaseActivity(this.view).setResult(60235);
		}
	}
}
