/*
 * Handles the detail page's expand control, which has two roles. While the detail section is
 * collapsed, it shows the section, turns the arrow and starts ExpandAnimationTask. Otherwise, for
 * a logged-in user, it routes a buy action built from the page's current SKU and count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView detailPage;

    public DetailExpandClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	public final void onClick(View v) {
    	if (WeShopDetailPageView.isDetailCollapsed(detailPage)) {
    		WeShopDetailPageView.getDetailLayout(detailPage).setVisibility(View.VISIBLE);
    		// setRotation is only available from Honeycomb on, so older devices skip turning the
    		// arrow.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    			WeShopDetailPageView.getArrowView(detailPage).setRotation(180);
    		}
    		ExpandAnimationTask task = new ExpandAnimationTask(detailPage);
    		// The task receives the layout's current height as a non-negative value, followed by
    		// 15.
    		task.execute(new Integer[]{Math.abs(WeShopDetailPageView.getDetailLayout(detailPage).getHeight()), 15});
    	}
    	else {
    		// When checkLogin returns false, this listener does nothing more.
    		if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(detailPage))) {
    			// With actionParam "p", SKU 7 and a count of 2, the URL becomes
    			// "p&SkuID=7&BuyCount=2".
    			String url = WeShopDetailPageView.getBuyAction(detailPage).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(detailPage) + "&BuyCount=" + WeShopDetailPageView.getBuyCountView(detailPage).getValue();
				ActionItem item = new ActionItem();
				item.type = 230;
				item.actionParam = url;
				ActionRouter.route(WeShopDetailPageView.getActivity(detailPage), item, null);
    		}
    	}
    }

}
