/*
 * Handles taps on a group list and ignores taps coming from the activity's menu grid. The tapped
 * position indexes the config's groups. A group with several actions routes its first action with
 * an InnerItem wrapping the whole group, and a group with one action routes that action alone. An
 * empty group or an out-of-range position does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.main;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ItemClickListener(main parammain)
  {
    this.activity = parammain;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (paramAdapterView != main.getMenuGrid(this.activity))
    {
      ActionItem localActionItem;
      if (main.getConfig(this.activity).groups.size() > paramInt)
        if (((ActionGroup)main.getConfig(this.activity).groups.get(paramInt)).actions.size() > 1)
        {
          InnerItem localInnerItem = new InnerItem(true, (ActionGroup)main.getConfig(this.activity).groups.get(paramInt), null);
          localActionItem = (ActionItem)((ActionGroup)main.getConfig(this.activity).groups.get(paramInt)).actions.get(0);
          ActionRouter.route(this.activity, localActionItem, localInnerItem);
        }
        else if (((ActionGroup)main.getConfig(this.activity).groups.get(paramInt)).actions.size() == 1)
        {
          localActionItem = (ActionItem)((ActionGroup)main.getConfig(this.activity).groups.get(paramInt)).actions.get(0);
          ActionRouter.route(this.activity, localActionItem, null);
        }
    }
  }
}
