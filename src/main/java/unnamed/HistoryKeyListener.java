package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class HistoryKeyListener implements OnKeyListener {
	private WeShopMessageHistroyListView activity;

	public HistoryKeyListener(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}

	/**
	 * On the back key, sets result code 60235 on the host activity. Other keys are ignored.
	 */
	public final void onKeyCode(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopMessageHistroyListView.getBaseActivity(this.activity).setResult(60235);
		}
	}
}
