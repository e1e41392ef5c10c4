/*
 * Loads a person detail page by fetching content for the view's page info. On success it shows the
 * HTML, clears the loading flag and dismisses the progress dialog. A failed result is posted to
 * the view's handler as PersonDetailResultPoster, and an exception as PersonDetailErrorDialog.
 */
package unnamed;

import cn.zhui.client3493016.view.PersonDetailPageView;

public final class PersonDetailDataLoader implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailDataLoader(PersonDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // The loading flag makes a run that starts while another is loading do nothing.
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            // Debug log markers bracket the fetch.
            ImageUrls.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                PersonDetailPageView.setDetailData(this.view,
                        ImageUrls.getContentShow(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageInfo(this.view).type,
                                PersonDetailPageView.getPageInfo(this.view).actionId, "", PersonDetailPageView.getPageInfo(this.view).actionParam, 1, 0, "", "", 200,
                                PersonDetailPageView.getPageInfo(this.view), true));
                ImageUrls.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (PersonDetailPageView.getDetailData(this.view).result.success) {
                    PersonDetailPageView.showContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetailData(this.view).html);
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getProgressDialog(this.view).dismiss();
                    return;
                }
                ActionResult result = PersonDetailPageView.getDetailData(this.view).result;
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultPoster(this, result));
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag on an exception lets the retry listener's new thread fetch
                // again.
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
