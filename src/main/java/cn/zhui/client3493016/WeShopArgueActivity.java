/*
 * Builds, in code, a form for writing a message about an order: a multi-line input, a submit
 * button and a close button. The ActionItem in the intent supplies the title. The submit and close
 * listeners are given only the activity, so they read the action, the typed text and the shared
 * loading dialog back through the static accessors.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueCloseClickListener;
import unnamed.ArgueSubmitClickListener;
import unnamed.LoadingDialog;

/** A refund request or dispute about an order (the action's parameters name it); a sent one returns 60235. */
public class WeShopArgueActivity extends Activity {
	private ActionItem argueParams;
	private EditText msgInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry an ActionItem under this key, and its title becomes the
		// screen's title.
		argueParams = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(argueParams.title);
		progressDialog = LoadingDialog.create(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		msgInput = new EditText(this);
		msgInput.setHint(R.string.argue_hint);
		msgInput.setMinLines(4);
		layout.addView(msgInput);
		Button submit = new Button(this);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new ArgueSubmitClickListener(this));
		layout.addView(submit);
		Button close = new Button(this);
		close.setText(R.string.argue_close);
		close.setOnClickListener(new ArgueCloseClickListener(this));
		layout.addView(close);
		setContentView(layout);
	}

	/**
	 * These static accessors expose the screen's private state to its click listeners.
	 */
	public static ProgressDialog getProgressDialog(WeShopArgueActivity act) {
		return act.progressDialog;
	}

	public static ActionItem getArgueParams(WeShopArgueActivity act) {
		return act.argueParams;
	}

	public static EditText getMsgInput(WeShopArgueActivity act) {
		return act.msgInput;
	}
}
