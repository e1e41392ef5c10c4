/*
 * Switches the detail page to tab 0 on any click; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView detailPage;

    public DetailTabClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	public final void onClick(View v) {
    	detailPage.setTab(0);
    }

}
