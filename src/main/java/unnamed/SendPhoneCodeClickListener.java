/*
 * Checks the phone input before requesting a code. Empty text and any length other than 11 each
 * show a long toast. An 11-character entry starts SendPhoneCodeRequest on a new thread and a
 * 60-second CountdownTask on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopLoginView;

public final class SendPhoneCodeClickListener implements View.OnClickListener {
	
	final WeShopLoginView loginView;

    public SendPhoneCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	public final void onClick(View v) {
    	if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0) {
    		Toast.makeText(WeShopLoginView.getBaseActivity(loginView), R.string.tip_phone_is_empty, Toast.LENGTH_LONG).show();
    	}
    	else if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11) {
    		Toast.makeText(WeShopLoginView.getBaseActivity(loginView), R.string.tip_phone_is_incorrect, Toast.LENGTH_LONG).show();
    	}
    	else {
    		new Thread(new SendPhoneCodeRequest(this)).start();
    		// The countdown starts right away, without waiting for the request's answer.
    		new CountdownTask(loginView).execute(new Integer[]{60});
    	}
    }

}
