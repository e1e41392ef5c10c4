/*
 * When an action asks for a refresh, starts a new detail load through loadDetail with the view's
 * activity.
 */
package unnamed;

import cn.zhui.client3493016.view.PersonDetailPageView;

public final class PersonDetailRetryListener implements OnActionCallback {
    private PersonDetailPageView view;

    public PersonDetailRetryListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public void onRefreshView() {
        PersonDetailPageView.loadDetail(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
