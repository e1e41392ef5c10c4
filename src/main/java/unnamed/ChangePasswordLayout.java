/*
 * Builds the change-password screen. It inflates its layout into this RelativeLayout, wires the
 * submit button to a listener that holds both password fields, and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.ChangePasswordActivity;
import cn.zhui.client3493016.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    // Passing this as the root attaches the inflated views here, so the findViewById lookups below
    // resolve against them.
    inflate(paramContext, R.layout.change_password, this);
    EditText oldPasswordField = (EditText)findViewById(R.id.old_password);
    EditText newPasswordField = (EditText)findViewById(R.id.new_password);
    ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, oldPasswordField, newPasswordField));
    paramChangePasswordActivity.setHeader(getResources().getString(R.string.change_password), null);
  }
}
