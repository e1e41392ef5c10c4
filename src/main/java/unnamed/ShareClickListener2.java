/*
 * Opens ShareActivity for the current item with its title and action item. When the page has any
 * pictures, it also passes the first picture's URL as ImageURL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ShareActivity;
import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class ShareClickListener2 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShareClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view),
				ShareActivity.class);
		intent.putExtra("Title",
				WeShopDetailPageView.getPageData(this.view).detail.title);
		if (WeShopDetailPageView.getPageData(this.view).pictures.size() > 0)
			intent.putExtra("ImageURL",
					(String) WeShopDetailPageView.getPageData(this.view).pictures
							.get(0));
		// Description is always the literal text "description", not taken from the item.
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
