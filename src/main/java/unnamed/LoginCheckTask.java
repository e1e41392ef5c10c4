/*
 * Checks the login state in the background. The check URL is built from the server URL, the
 * WsUserLoginCheck page with its suffix and the common parameters, then fetched through HttpUtil
 * and parsed into a LoginResult. On the UI thread, a successful result is copied into
 * MyApplication's static user fields and marks the user as logged in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;

public final class LoginCheckTask extends AsyncTask
{
  private Context context;
  private LoginResult loginResult;

  public LoginCheckTask(Context paramContext)
  {
    this.context = paramContext;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return checkLogin();
  }

  private LoginResult checkLogin()
  {
    try
    {
      Context localContext = this.context;
      String str = AppConfig.getServerUrl(localContext, "") + "/weshop/login/WsUserLoginCheck." + AppConfig.pageSuffix + "?" + AppConfig.getCommonParams(localContext);
      this.loginResult = new LoginResult(HttpUtil.request(localContext, str, 0, true, false));
    }
    catch (Exception localException)
    {
      // A failure leaves loginResult null, which onPostExecute reports as a processing error.
      localException.printStackTrace();
    }
    return this.loginResult;
  }

  protected final void onCancelled()
  {
    super.onCancelled();
  }

  protected final void onPostExecute(Object paramObject)
  {
    LoginResult localLoginResult = (LoginResult)paramObject;
    if (localLoginResult != null)
    {
      // A result whose status is not success changes nothing and shows no message.
      if (localLoginResult.status.success)
      {
        MyApplication.userId = this.loginResult.userId;
        MyApplication.userName = this.loginResult.userName;
        MyApplication.userToken = this.loginResult.userToken;
        MyApplication.isLoggedIn = true;
      }
    }
    else {
      // The context must be an Activity here, since it is cast to one for the message.
      ActionRouter.showMessage((Activity)this.context, this.context.getString(R.string.ProcessFailedError), null);
    }
    super.onPostExecute(localLoginResult);
  }
}
