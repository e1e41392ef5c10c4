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
      String str1 = this.listener.oldPasswordField.getText().toString();
      String str2 = this.listener.newPasswordField.getText().toString();
      ChangePasswordActivity localChangePasswordActivity = this.listener.owner.activity;
      String str3 = AppConfig.getServerUrl(localChangePasswordActivity, "") + "/passport/UserPswEdit." + AppConfig.pageSuffix + "?OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localChangePasswordActivity);
      ActionResult localApiResponse = new ActionResult(HttpUtil.request(localChangePasswordActivity, str3, 0, false, true).optJSONObject("StatusInfo"));
      String str4 = localApiResponse.message;
      ChangePasswordActivity.getHandler(this.listener.owner.activity).post(new PasswordChangeResultRunnable(this, str4));
      if (localApiResponse.success)
      {
        SharedPreferences.Editor localEditor = this.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.listener.owner.activity.finish();
        return;
      }
    }
    catch (Exception localException)
    {
      ChangePasswordActivity.getHandler(this.listener.owner.activity).post(new PasswordChangeErrorRunnable(this, localException));
      return;
    }
  }
}
