/*
 * Builds the manage-account screen. It inflates the layout, stores its list view on the activity,
 * fills the list with four fixed rows, attaches the row click listener and sets the header.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.ManageAccountActivity;
import cn.zhui.client3493016.R;

public final class ManageAccountLayout extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, R.layout.manage_account, this);
    // The list is kept in the activity's listView field, and every step below configures it
    // through that field.
    paramManageAccountActivity.listView = ((ListView)findViewById(R.id.manage_account_list));
    paramManageAccountActivity.listView.setDividerHeight(1);
    // The row order is fixed here, and ManageAccountItemClickListener maps positions 0 to 3 to
    // screens in this same order, so the two must be changed together.
    String[] localObject = new String[4];
    localObject[0] = paramManageAccountActivity.getString(R.string.change_username);
    localObject[1] = paramManageAccountActivity.getString(R.string.password_label);
    localObject[2] = paramManageAccountActivity.getString(R.string.switch_account);
    localObject[3] = paramManageAccountActivity.getString(R.string.account_info);
    ArrayAdapter localArrayAdapter = new ArrayAdapter(paramManageAccountActivity, android.R.layout.simple_list_item_1, localObject);
    paramManageAccountActivity.listView.setAdapter(localArrayAdapter);
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setHeader(getResources().getString(R.string.manage_account), null);
  }
}
