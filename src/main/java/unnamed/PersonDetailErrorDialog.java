/*
 * Shows a person detail load error with the exception message, offering retry or a close button
 * that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    private Exception error;
    final PersonDetailDataLoader owner;

    PersonDetailErrorDialog(PersonDetailDataLoader personDetailDataLoader, Exception e) {
        this.owner = personDetailDataLoader;
        this.error = e;
    }

    public final void run() {
        // Any exception while building or showing the dialog is printed and dropped, so this
        // runnable never throws on the handler.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(this.error.getMessage()).setPositiveButton(
                    R.string.retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.close, new PersonDetailErrorExitListener(this)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
