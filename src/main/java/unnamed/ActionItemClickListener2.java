/*
 * Turns a tap in an action-choice dialog into work: the first positions route the matching action
 * from the result's action list, and the next position retries loading the content view on a new
 * thread. The result, context, options and view are fixed at construction and read on each click.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3493016.view.ContentShowView;

public final class ActionItemClickListener2 implements DialogInterface.OnClickListener {
	
	private ActionResult info;
	private Context context;
	private CharSequence[] options;
	private ContentShowView view;

	public ActionItemClickListener2(final ContentShowView view,
			ActionResult info, Context context, CharSequence[] options) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.options = options;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions 0 to size-1 map one-to-one onto the actions; for example, with 3 actions, taps
		// 0 to 2 route an action, and tap 3 is the retry entry.
		if (which < info.actions.size()) {
			ActionRouter.route(context, (ActionItem) info.actions.get(which),
			null);
		} else if (which == info.actions.size() && !info.noRetry) {
			// The retry is offered only when the result allows it, and the loader runs off the
			// calling thread.
			new Thread(view.loadContent).start();
		} else {
			CharSequence[] options = this.options;
		}
		
	}

}
