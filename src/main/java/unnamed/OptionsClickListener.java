/*
 * Click handler for the options cell of ItemAdapter2. It opens OptionListActivity with isExtends
 * set to true and passes the config's hideAccount flag as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.main;

final class OptionsClickListener
  implements View.OnClickListener
{
  private ItemAdapter2 adapter;

  OptionsClickListener(ItemAdapter2 paramItemAdapter2)
  {
    this.adapter = paramItemAdapter2;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, OptionListActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("HideAccount", main.getConfig(this.adapter.activity).hideAccount);
    this.adapter.activity.startActivity(localIntent);
  }
}
