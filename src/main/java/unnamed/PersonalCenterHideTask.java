/*
 * Sets the personal center view's loading view to GONE when run.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
    }
}
