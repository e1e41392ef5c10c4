/*
 * Handles the change-password submit tap by starting a background thread that sends the old and
 * new password fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3493016.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordLayout owner;
  final EditText oldPasswordField;
  final EditText newPasswordField;

  /**
   * The activity argument is not kept; the task reaches the activity through owner.activity.
   */
  ChangePasswordClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity, EditText oldPasswordField, EditText newPasswordField)
  {
    this.owner = paramChangePasswordLayout;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
  }

  public final void onClick(View paramView)
  {
    // Each tap starts its own thread, so quick repeated taps send parallel requests.
    new Thread(new PasswordChangeTask(this)).start();
  }
}
