/*
 * Inflates the login layout into itself, keeps the phone input, the code input and the send-code
 * view, and hands this view to a listener on each of four clickable views. Those listeners reach
 * the fields, the handler and the activity through the static accessors. Work they start on
 * another thread can post back through getUiHandler.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.LoginClickListener2;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenPrimaryLinkClickListener;
import unnamed.OpenSecondaryLinkClickListener;
import unnamed.SendPhoneCodeClickListener;

/** Logs in with a phone number and the code that the server sends to it. */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created while the view is being built, so it binds to that thread's looper and posted
	 * runnables run there.
	 */
	private Handler handler = new Handler();
	private EditText phoneInput;
	private EditText codeInput;
	/**
	 * Kept as a field, unlike the submit and link views, so listeners can reach it again through
	 * getSendCodeButton.
	 */
	private TextView sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (TextView) findViewById(R.id.login_send_code);
		sendCodeButton.setOnClickListener(new SendPhoneCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.login_primary_link).setOnClickListener(new OpenPrimaryLinkClickListener(this));
		findViewById(R.id.login_secondary_link).setOnClickListener(new OpenSecondaryLinkClickListener(this));
	}

	public static BaseActivity getBaseActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Looked up again from the activity on each call rather than stored.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * The dialog belongs to the activity passed in, and its confirm button's listener is bound to
	 * this view.
	 */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new NoOpDialogClickListener(view)).show();
	}
}
