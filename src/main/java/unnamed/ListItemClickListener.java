/*
 * Routes a tapped list row's action through the action router, using the list view's context.
 */
package unnamed;

import android.view.View;

final class ListItemClickListener implements View.OnClickListener {

	private ProductItem item;
	private ListItemAdapter adapter;
	ListItemClickListener(final ListItemAdapter adapter, final ProductItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(final View view)
	{
		ActionRouter.route(adapter.listView.context, item.action, null);	
		
	}

}
