/*
 * Sends a password change request from a background thread and posts the server's message to the
 * activity's handler. On success it clears the stored password and closes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3493016.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask
  implements Runnable
{
  final ChangePasswordClickListener listener;

  PasswordChangeTask(ChangePasswordClickListener paramChangePasswordClickListener)
  {
    this.listener = paramChangePasswordClickListener;
  }

  public final void run()
  {
    try
    {
      // The fields are not trimmed or checked for empty values here.
      String oldPassword = this.listener.oldPasswordField.getText().toString();
      String newPassword = this.listener.newPasswordField.getText().toString();
      ChangePasswordActivity localChangePasswordActivity = this.listener.owner.activity;
      String url = AppConfig.getServerUrl(localChangePasswordActivity, "") + "/passport/UserPswEdit." + AppConfig.pageSuffix + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig.getCommonParams(localChangePasswordActivity);
      // Only the "StatusInfo" object of the response is parsed into the result.
      ActionResult localApiResponse = new ActionResult(HttpUtil.request(localChangePasswordActivity, url, 0, false, true).optJSONObject("StatusInfo"));
      // The message is posted whether or not the change succeeded.
      ChangePasswordActivity.getHandler(this.listener.owner.activity).post(new PasswordChangeResultRunnable(this, localApiResponse.message));
      if (localApiResponse.success)
      {
        SharedPreferences.Editor localEditor = this.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        // After the change, the stored password is an empty string, so no old value is kept.
        localEditor.putString("password", "");
        localEditor.commit();
        this.listener.owner.activity.finish();
        return;
      }
    }
    catch (Exception localException)
    {
      // Any exception, from the network or from parsing, is posted to PasswordChangeErrorRunnable
      // instead.
      ChangePasswordActivity.getHandler(this.listener.owner.activity).post(new PasswordChangeErrorRunnable(this, localException));
      return;
    }
  }
}
