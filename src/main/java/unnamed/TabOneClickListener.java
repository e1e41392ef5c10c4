/*
 * Click handler that switches the detail view to tab 1 through setTab, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class TabOneClickListener implements View.OnClickListener {

    public TabOneClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.setTab(1);
    }

    private WeShopDetailPageView view;
}
