/*
 * Click handler for one product entry. It routes the item's action through ActionRouter using the
 * adapter's context, then puts the adapter's view into its loading state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener {

	/**
	 * The adapter supplies both the context used for routing and the view whose loading flag is
	 * set.
	 */
	private PersonalCenterAdapter outer;
	
	private ProductItem item;
	
    PersonalCenterItemClickListener(PersonalCenterAdapter adapter, ProductItem item) {
        super();
        outer = adapter;
        this.item = item;
    }

	@Override
	public final void onClick(View v) {
        ActionRouter.route(outer.context, item.action, null);
        WeShopPersonalCenterView.setLoading(outer.view, true);
	}
	    
}
