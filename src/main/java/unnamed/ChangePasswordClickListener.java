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

  ChangePasswordClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.owner = paramChangePasswordLayout;
    this.oldPasswordField = paramEditText1;
    this.newPasswordField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new PasswordChangeTask(this)).start();
  }
}
