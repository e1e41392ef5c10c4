/*
 * Click handler that switches the detail view to tab 2 through setTab, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class TabTwoClickListener implements View.OnClickListener {

    public TabTwoClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.setTab(2);
    }

    private WeShopDetailPageView view;
}
