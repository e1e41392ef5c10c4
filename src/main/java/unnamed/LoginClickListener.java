/*
 * On a login tap, reads and trims the username and password and, if both are non-empty, runs
 * LoginTask on a new thread.
 */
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

  LoginClickListener(LoginLayout paramLoginLayout, LoginActivity paramLoginActivity, EditText usernameField, EditText passwordField)
  {
    this.layout = paramLoginLayout;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
  }

  public final void onClick(View paramView)
  {
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    // Input that is empty after trimming, including input of spaces only, is ignored and no
    // message is shown.
    if ((username == null) || (password == null) || (username.equals("")) || (password.equals("")))
      return;
    // The request runs off the UI thread.
    new Thread(new LoginTask(this, username, password)).start();
  }
}
