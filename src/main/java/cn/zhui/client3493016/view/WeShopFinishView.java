/*
 * Inflates the finish layout into itself and chooses its message from the starting intent's
 * "buyok" extra, which is read as false when the extra is absent. It also installs a key listener
 * on the activity.
 */
package cn.zhui.client3493016.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.FinishClickListener2;
import unnamed.FinishKeyListener;
import unnamed.ResultCallback;

/** The end of a purchase: "buyok" tells whether it was paid. Leaving it returns result 1. */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
		((TextView) findViewById(R.id.finish_message)).setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.finish_buy_ok
				: R.string.finish_buy_unpaid);
		activity.keyListener = new FinishKeyListener(this);
		// Built once, outside the click handler, so every click reuses the same callback instance.
		final ResultCallback callback = new FinishClickListener2(this);
		findViewById(R.id.finish_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The callback runs before finish, so its work happens while the activity is still
				// open.
				callback.onConfirm();
				activity.finish();
			}
		});
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
