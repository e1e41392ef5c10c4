/*
 * Behaves the same as the primary item listener. It routes the product's action with the adapter's
 * context, then sets the adapter's view to loading.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopPersonalCenterView;

final class PersonalCenterItemSecondaryClickListener implements View.OnClickListener {

	/**
	 * The adapter provides both the routing context and the view.
	 */
	private PersonalCenterAdapter outer;
	
	private ProductItem item;
	
    PersonalCenterItemSecondaryClickListener(PersonalCenterAdapter adapter, ProductItem item) {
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
