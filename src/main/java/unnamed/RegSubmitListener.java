/*
 * On tap, reads and trims the four fields. When the user name and password are non-empty and the
 * password matches its confirmation, it starts a RegisterTask on a new thread; otherwise the click
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3493016.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView form;
	private EditText userInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private EditText passHintInput;
	
	RegSubmitListener(RegFormView form, RegActivity activity, EditText userInput, EditText passwordInput, EditText confirmInput,EditText passHintInput) {
		this.form = form;
		this.userInput = userInput;
		this.passwordInput = passwordInput;
		this.confirmInput = confirmInput;
		this.passHintInput = passHintInput;
	}

	@Override
	public final void onClick(View arg0) {
		String userName, pass, confirmPass,passHint;
		userName = userInput.getText().toString().trim();
		pass = passwordInput.getText().toString().trim();
		confirmPass = confirmInput.getText().toString().trim();
		passHint = passHintInput.getText().toString().trim();
		// trim never returns null, so in practice the checks are empty fields and a mismatch;
		// "abc" against "abd" blocks submission.
		if (userName == null || pass == null || userName.equals("")
				|| pass.equals("") || !pass.equals(confirmPass))
			;
		else {
			// The task is given this listener, the user name, the password and two empty strings,
			// and runs on its own thread, off the UI thread.
			RegisterTask reg = new RegisterTask(this, userName, pass, "", "");
			new Thread(reg).start();
		}
		
	}

}
