/*
 * Retries a failed person detail load by starting the view's loader on a new thread and then
 * showing the progress dialog, which the loader dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.owner = personDetailErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        new Thread(PersonDetailPageView.getLoader(this.owner.owner.view)).start();
        PersonDetailPageView.getProgressDialog(this.owner.owner.view).show();
    }
}
