/*
 * Click handler that makes a BaseActivity select the item at the index given to its constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.BaseActivity;

public final class IndexedActivityClickListenerB
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public IndexedActivityClickListenerB(BaseActivity paramBaseActivity, int paramInt)
  {
    this.activity = paramBaseActivity;
    this.index = paramInt;
  }

  public final void onClick(View paramView)
  {
    // Passes the stored index to selectItem along with true, the same call as
    // IndexedActivityClickListener.
    this.activity.selectItem(this.index, true);
  }
}
