/*
 * Carries a failed ActionResult from the person detail loader thread to the view's handler, where
 * the view presents it on its activity.
 */
package unnamed;

import cn.zhui.client3493016.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
    private ActionResult result;
    private PersonDetailDataLoader owner;

    PersonDetailResultPoster(PersonDetailDataLoader personDetailDataLoader, ActionResult result) {
        this.owner = personDetailDataLoader;
        this.result = result;
    }

    public final void run() {
        this.owner.view.showActionResult(PersonDetailPageView.getActivity(this.owner.view), this.result);
    }
}
