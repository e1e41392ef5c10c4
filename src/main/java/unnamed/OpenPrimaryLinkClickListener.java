/*
 * Opens the app-wide primaryLink. When the link is set and non-empty, it routes a new ActionItem
 * with actionId 20, type 10 and the link as sourceId. Otherwise it shows the app_url_is_empty
 * toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopLoginView;

public final class OpenPrimaryLinkClickListener implements View.OnClickListener {
	
	private WeShopLoginView loginView;

	public OpenPrimaryLinkClickListener(WeShopLoginView view) {
		loginView = view;
	}

	public final void onClick(View v) {
        // The null check comes first so that equals is never called on null; an empty string falls
        // through to the toast.
        if (MyApplication.primaryLink != null && !MyApplication.primaryLink.equals("")) {
            ActionItem item = new ActionItem();
            item.actionId = 20;
            item.type = 10;
            item.sourceId = MyApplication.primaryLink;
            ActionRouter.route(WeShopLoginView.getBaseActivity(loginView), item, null);
        }
        else {
            Toast.makeText(WeShopLoginView.getBaseActivity(loginView), WeShopLoginView.getBaseActivity(loginView).getResources().getString(R.string.app_url_is_empty), Toast.LENGTH_SHORT).show();
        }
    }

}
