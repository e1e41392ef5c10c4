/*
 * Builds a small screen in code from two intent extras: the ReturnCode text is the message, and
 * the ActionItem becomes a button. Pressing that button hands the item to ActionRouter and then
 * finishes this screen, so going back does not land on the dialog again. The close button only
 * finishes it.
 */
package cn.zhui.client3493016.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionRouter;

import cn.zhui.client3493016.R;

/** An action's result as a dialog screen: its message, and buttons to open its follow-up action or close. */
public class AlertDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.alertDialog);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		TextView message = new TextView(this);
		// When the ReturnCode extra is missing, getStringExtra gives null and the message shows
		// empty.
		message.setText(getIntent().getStringExtra("ReturnCode"));
		layout.addView(message);
		Button open = new Button(this);
		open.setText(item.title);
		open.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the item is routed; no extra data goes with it.
				ActionRouter.route(AlertDialogActivity.this, item, null);
				finish();
			}
		});
		layout.addView(open);
		Button close = new Button(this);
		close.setText(R.string.close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(close);
		setContentView(layout);
	}
}
