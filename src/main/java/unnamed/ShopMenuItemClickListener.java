/*
 * Click handler for a shop menu entry: it marks the entry's action as selected on the CListView
 * and reloads the list with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListView;

final class ShopMenuItemClickListener
	implements View.OnClickListener
{
	private ActionItem item;
	private ShopMenuAdapter owner;

	ShopMenuItemClickListener(ShopMenuAdapter paramShopMenuAdapter, ActionItem paramActionItem)
	{
		this.owner = paramShopMenuAdapter;
		this.item = paramActionItem;
	}

  @Override
  public final void onClick(View paramView)
  {
	  // The action is set before the reload so the reload can use it.
	  CListView.setSelectedAction(this.owner.listView, this.item);
	  CListView.reload(this.owner.listView, this.owner.activity);
  }
}
