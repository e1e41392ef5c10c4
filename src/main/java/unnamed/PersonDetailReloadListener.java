/*
 * On callback, passes the detail data the view already holds to its activity's showContentInfo; no
 * fetch is started here.
 */
package unnamed;

import cn.zhui.client3493016.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements Callback {
    private PersonDetailPageView view;

    public PersonDetailReloadListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        PersonDetailPageView.getActivity(this.view).showContentInfo(PersonDetailPageView.getDetailData(this.view));
    }
}
