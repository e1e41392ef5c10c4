/*
 * Builds the login screen. It inflates its layout into this RelativeLayout, wires the login button
 * to a listener that holds the username and password fields, and sets the login title as the
 * header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.LoginActivity;
import cn.zhui.client3493016.R;

public final class LoginLayout extends RelativeLayout
{
  final LoginActivity activity;

  public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;
    // Attaching the layout to this makes the field lookups below find the inflated views.
    inflate(paramContext, R.layout.login, this);
    EditText usernameField = (EditText)findViewById(R.id.login_username);
    EditText passwordField = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, usernameField, passwordField));
    paramLoginActivity.setHeader(getResources().getString(R.string.login_title), null);
  }
}
