/*
 * Registers an account automatically. In the background it requests the UserRegAuto page, built
 * from the server URL, the DevName string and the common parameters, and parses the reply into a
 * RegisterResponse. On the UI thread, a success stores the login string, user name and password in
 * the "login" preferences, sets main.isRegistered, calls main.onRegistered and counts down the
 * shared latch. A failure posts RegisterErrorRunnable to the main handler instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.main;

public final class RegisterTask2 extends AsyncTask
{
  Context context;
  private String message;
  RegisterResponse response;
  private boolean success = false;

  public RegisterTask2(Context paramContext)
  {
    this.context = paramContext;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      Context localContext = this.context;
      String str = AppConfig.getServerUrl(localContext, "") + "/passport/UserRegAuto." + AppConfig.pageSuffix + "?DevName=" + localContext.getString(R.string.DevName) + AppConfig.getCommonParams(localContext);
      this.response = new RegisterResponse(HttpUtil.request(localContext, str, 0, false, true));
      this.success = this.response.status.success;
      this.message = this.response.status.message;
      return Boolean.valueOf(this.success);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // Any exception leaves success false, so onPostExecute takes the failure branch.
    return Boolean.valueOf(this.success);
  }

  protected final void onPostExecute(Object paramObject)
  {
    if (this.success)
    {
      AppConfig.loginString = this.response.loginString;
      String str = this.response.password;
      // The credentials dialog appears only when the silent_register string is empty; the values
      // are saved below either way.
      if (this.context.getString(R.string.silent_register).equals(""))
      {
        new AlertDialog.Builder(this.context).setIcon(R.drawable.ic_launcher).setTitle(this.message).setMessage(this.context.getString(R.string.register_done) + "\uff1a\n\n" + this.context.getString(R.string.username_label) + "\uff1a" + this.response.userName + this.context.getString(R.string.password_label) + "\uff1a" + str + "\n\n" + this.context.getString(R.string.register_tip)).show();
      }
      SharedPreferences.Editor localEditor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      localEditor.putString("loginstr", this.response.loginString);
      localEditor.putString("username", this.response.userName);
      localEditor.putString("password", str);
      // commit writes synchronously, so the credentials are stored before onRegistered runs.
      localEditor.commit();
      main.isRegistered = true;
      ImageUrls.log("reg success");
      main.onRegistered(this.context);
      // Only the success branch counts the latch down here.
      main.getLatch().countDown();
      ImageUrls.logDebug("ZhuiDebug", "latch.countDown()");
    }
    else
    {
      main.getHandler().post(new RegisterErrorRunnable(this));
    }
    super.onPostExecute(paramObject);
  }
}
