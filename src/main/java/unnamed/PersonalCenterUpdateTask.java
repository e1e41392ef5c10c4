/*
 * Applies a loaded personal center response to the view's state and texts: it marks the state
 * loaded, sets the info and order texts and keeps the response's user data when present.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {

    private PersonalCenterLoadTask outer;
    private PersonalCenterResponse result;

    PersonalCenterUpdateTask(PersonalCenterLoadTask loadTask, PersonalCenterResponse response) {
        this.outer = loadTask;
        this.result = response;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getState(outer.view).loaded = true;
        // count is appended before it is increased, so with count 0 the text ends in " 0" and
        // count becomes 1.
        WeShopPersonalCenterView.getInfoText(outer.view).setText(
                WeShopPersonalCenterView.getActivity(outer.view).getResources().getString(R.string.click_to_see_personalinfo) + " "
                        + (WeShopPersonalCenterView.getState(outer.view).count++));
        WeShopPersonalCenterView.getOrderText(outer.view).setText(WeShopPersonalCenterView.getActivity(outer.view).getResources().getString(R.string.unfinish_order));
        // A null userData leaves the earlier user data in place.
        if (result.userData != null) {
            WeShopPersonalCenterView.getState(outer.view).userData = result.userData;
        }
    }
}
