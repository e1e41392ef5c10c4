/*
 * Click handler for the single action button of a list row: it routes the row's first action. When
 * that action has id 402, or the row has type 4 and the action's showMode is 1, it also removes
 * the row from the list's items and redraws the list with a new adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListView;

final class CListActionButtonListener
  implements View.OnClickListener
{
  private ListItem item;
  private CListViewAdapter owner;

  CListActionButtonListener(CListViewAdapter paramCListViewAdapter, ListItem paramListItem)
  {
    this.owner = paramCListViewAdapter;
    this.item = paramListItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The adapter attaches this listener only when the row has exactly one action, so index 0
    // exists.
    ActionRouter.route(this.owner.activity, (ActionItem)this.item.actions.get(0), null);
    if ((((ActionItem)this.item.actions.get(0)).actionId == 402) || ((this.item.type == 4) && (((ActionItem)this.item.actions.get(0)).showMode == 1)))
    {
      CListView.getItems(this.owner.listView).remove(this.item);
      CListView.getListView(this.owner.listView).setAdapter(new CListViewAdapter(this.owner.listView, this.owner.activity,
          CListView.getItemProvider(this.owner.listView), CListView.getItems(this.owner.listView)));
    }
  }
}
