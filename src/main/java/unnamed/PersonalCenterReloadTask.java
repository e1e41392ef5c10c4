/*
 * Calls the personal center view's reload with the view given at construction each time it runs.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.reload(view);
    }
}
