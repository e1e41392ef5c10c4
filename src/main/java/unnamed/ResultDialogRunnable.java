/*
 * Shows the outcome of an action. When the result lists follow-up items, the first item is handed
 * to AlertDialogActivity; otherwise the result message appears in a plain alert whose close button
 * uses AlertOkClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable {
	final ActionResultHandler owner;
	final ApiFormShowList result;
ResultDialogRunnable(ActionResultHandler owner,ApiFormShowList result) {
	this.owner = owner;
	this.result = result;
}
@Override
public final void run() {


	// Follow-up actions open the dialog activity, otherwise show a plain alert
	if (result.result.items != null
			&& result.result.items.size() > 0) {

		// Only item 0 is passed on; the reply comes back to owner.activity's onActivityResult
		// under request code 60234.
		Intent intent = new Intent(owner.activity,
				AlertDialogActivity.class);
		intent.putExtra("ReturnCode", result.result.message);
		intent.putExtra("Status", result.result.success);
		intent.putExtra(
				"UIControl",
				((ActionItem) result.result.items
						.get(0)).uiControl);

		intent.putExtra("ActionItem",
				(Serializable) result.result.items.get(0));

		owner.activity
				.startActivityForResult(intent, 60234);

	} else {

		new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.alertDialog)
				.setMessage(result.result.message)
				.setNegativeButton(
						R.string.close,
						new AlertOkClickListener(this))
				.show();
	}

}

}
