/*
 * Sends a login request in the background. On success it stores the login string and username,
 * sets RESULT_OK and closes the login screen; failures and exceptions are posted to the activity's
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3493016.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
  implements Runnable
{
  final LoginClickListener listener;
  private String username;
  private String password;

  LoginTask(LoginClickListener paramLoginClickListener, String username, String password)
  {
    this.listener = paramLoginClickListener;
    this.username = username;
    this.password = password;
  }

  public final void run()
  {
    try
    {
      LoginActivity localLoginActivity = this.listener.layout.activity;
      // The username and password are URL-encoded into the query with the one-argument
      // URLEncoder.encode, which uses the platform default charset.
      String url = AppConfig.getServerUrl(localLoginActivity, "") + "/passport/UserLogin." + AppConfig.pageSuffix + "?u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password) + AppConfig.getCommonParams(localLoginActivity);
      RegisterResponse localLoginResponse = new RegisterResponse(HttpUtil.request(localLoginActivity, url, 0, false, true));
      if (localLoginResponse.status.success)
      {
        // The login string is set in the static AppConfig field and is also saved under
        // "loginstr".
        AppConfig.loginString = localLoginResponse.loginString;
        SharedPreferences.Editor localEditor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("loginstr", localLoginResponse.loginString);
        localEditor.putString("username", this.username);
        // The password is stored as an empty string, not the entered value.
        localEditor.putString("password", "");
        localEditor.commit();
        this.listener.layout.activity.setResult(Activity.RESULT_OK);
        this.listener.layout.activity.finish();
      }
      else
      {
        // A response that is not a success goes, with the parsed response, to LoginResultRunnable
        // on the handler.
        LoginActivity.getHandler(this.listener.layout.activity).post(new LoginResultRunnable(this, localLoginResponse));
      }
    }
    catch (Exception localException)
    {
      LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this, localException));
    }
  }
}
