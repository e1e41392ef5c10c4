/*
 * Finishes the activity held by its LoadErrorDialogRunnable owner, whichever button index was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves the app when its configuration could not be loaded. */
final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;

	LoadErrorCancelListener(LoadErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
