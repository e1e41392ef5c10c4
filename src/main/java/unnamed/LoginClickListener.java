package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3493016.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final LoginLayout layout;
  private EditText usernameField;
  private EditText passwordField;

  LoginClickListener(LoginLayout paramLoginLayout, LoginActivity paramLoginActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.layout = paramLoginLayout;
    this.usernameField = paramEditText1;
    this.passwordField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    String str1 = this.usernameField.getText().toString().trim();
    String str2 = this.passwordField.getText().toString().trim();
    if ((str1 == null) || (str2 == null) || (str1.equals("")) || (str2.equals("")))
      return;
    new Thread(new LoginTask(this, str1, str2)).start();
  }
}
