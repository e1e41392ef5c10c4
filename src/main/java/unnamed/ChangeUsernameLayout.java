/*
 * Builds the change-username screen. It inflates its layout into this RelativeLayout, hands the
 * new-username and password fields to UsernameChangeClickListener for the submit button, and sets
 * the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.ChangeUsernameActivity;
import cn.zhui.client3493016.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    // Passing this as the root attaches the inflated views here, so the findViewById lookups below
    // resolve against them.
    inflate(paramContext, R.layout.change_username, this);
    EditText usernameField = (EditText)findViewById(R.id.new_username);
    EditText passwordField = (EditText)findViewById(R.id.username_password);
    ((TextView)findViewById(R.id.change_username_submit)).setOnClickListener(new UsernameChangeClickListener(this, paramChangeUsernameActivity, usernameField, passwordField));
    paramChangeUsernameActivity.setHeader(getResources().getString(R.string.change_username), null);
  }
}
