/*
 * Fetches personal center data for the page key and, only on a successful status, posts an update
 * task with the response to the view's handler. A failed status or an exception changes nothing on
 * screen; exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            PersonalCenterResponse response = ImageUrls.loadPersonalCenter(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getState(view).pageInfo.key);
            if (response.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateTask(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
