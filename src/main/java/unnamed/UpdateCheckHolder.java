/*
 * Click handler for the options' update row. Each click starts a new thread running
 * UpdateCheckTask, which reaches the options adapter and its activity through parent.
 */
package unnamed;

import android.view.View;

/** The options' update row: checks the server for a newer version. */
final class UpdateCheckHolder implements View.OnClickListener {
	final OptionListAdapter parent;

	UpdateCheckHolder(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
