/*
 * Opens the account screen that matches the tapped row of the manage-account list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.ChangePasswordActivity;
import cn.zhui.client3493016.ChangeUsernameActivity;
import cn.zhui.client3493016.LoginActivity;
import cn.zhui.client3493016.ManageAccountActivity;
import cn.zhui.client3493016.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountLayout layout;

  /**
   * The activity argument is not kept; the layout's activity is used instead.
   */
  ManageAccountItemClickListener(ManageAccountLayout paramManageAccountLayout, ManageAccountActivity paramManageAccountActivity)
  {
    this.layout = paramManageAccountLayout;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // Positions 0 to 3 follow the row order built in ManageAccountLayout: change username, change
    // password, switch account and account info.
    switch (paramInt)
    {
    case 0:
      localIntent.setClass(this.layout.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      localIntent.setClass(this.layout.activity, ChangePasswordActivity.class);
      break;
    case 2:
      localIntent.setClass(this.layout.activity, LoginActivity.class);
      break;
    case 3:
      localIntent.setClass(this.layout.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }
    // The extra "isExtends" is set to true whichever row was tapped.
    localIntent.putExtra("isExtends", true);
    this.layout.activity.startActivity(localIntent);
  }
}
