/*
 * Finishes the person detail activity when close is pressed in the load error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3493016.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorExitListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.owner = personDetailErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        PersonDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
