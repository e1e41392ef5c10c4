/*
 * Click listener whose onClick does nothing; the view passed to its constructor is not kept.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    public NoOpClickListener(WeShopMessageHistroyListView view) {
    }
    public final void onClick(android.view.View v) {
	}
}
