/*
 * Registers an account with one GET request that carries the credentials as URL-encoded query
 * parameters. On a successful status it saves the returned login string and closes the
 * registration activity with RESULT_OK. A response without success leaves the activity open and
 * shows nothing, while any exception shows a failure toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.RegActivity;

import org.json.JSONObject;

import java.net.URLEncoder;

final class RegisterTask implements Runnable {
	private RegSubmitListener owner;
	
	private String  username;
	
	private String  password;
	
	private String  phone;
	
	private String  email;
	
	RegisterTask(RegSubmitListener owner, String username, String password, String phone, String email)
	{
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
		
	}
	@Override
	public final void run() {
		try {
			RegActivity activity = owner.form.activity;
			String _username = username;
			String _password = password;
			
			String _phone = phone;
			
			String _email = email;

			// URLEncoder.encode without a charset uses the platform default encoding; a null
			// username or password throws here and ends in the catch below.
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg."
					+ AppConfig.pageSuffix + "?UserName="
					+ URLEncoder.encode(_username) + "&PassWord="
					+ URLEncoder.encode(_password)
					+AppConfig.getCommonParams(activity);

			// Phone and e-mail are optional
			if (_phone != null && !_phone.equals("")) {
				url += "&UserPhone=" + URLEncoder.encode(_phone);
			}

			if (_email != null && !_email.equals("")) {
				url += "&UserEmail=" + URLEncoder.encode(_email);
			}

			JSONObject answer = HttpUtil
					.request(activity, url, 0, false, true);

			RegisterResponse response = new RegisterResponse(answer);

			if (response.status.success) {

				// Kept both in the static AppConfig field for this process and in the login
				// preferences for later launches.
				AppConfig.loginString = response.loginString;
				SharedPreferences loginPref = owner.form.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = loginPref.edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", username);
				// The password is stored empty, so UserInfoView shows its not-saved prompt after
				// registration.
				editor.putString("password", "");
				editor.commit();
				
			owner.form.activity.setResult(Activity.RESULT_OK);
			owner.form.activity.finish();

			}
		} catch (Exception e) {
			e.printStackTrace();
			final RegActivity activity = owner.form.activity;
			// runOnUiThread lets the toast be shown whichever thread calls run.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, activity.getString(R.string.ProcessFailedError), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	

}
