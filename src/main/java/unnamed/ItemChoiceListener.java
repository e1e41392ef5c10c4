package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3493016.view.CListGridView;

/**
 * Click handler for a choice dialog built from an ActionResult. An index below the action count
 * routes that action, and the index just past them reruns the grid's load unless noRetry is set.
 * For example, with 3 actions, 0 to 2 route and 3 retries.
 */
public final class ItemChoiceListener implements
		DialogInterface.OnClickListener {
	public ItemChoiceListener(CListGridView cListGridView, ActionResult aResult,
			Context context, CharSequence[] items) {
		this.cListGridView = cListGridView;
		mResult = aResult;
		mContext = context;
		mItems = items;
	}

	private CListGridView cListGridView;
	private ActionResult mResult;
	private Context mContext;
	private CharSequence[] mItems;

	public final void onClick(DialogInterface dialog, int which) {
		if (which < mResult.actions.size()) {
			ActionRouter.route(mContext, (ActionItem) mResult.actions
					.get(which), null);

		} else if (which == mResult.actions.size() && !mResult.noRetry) {
			// Unlike ErrorDialogRetryListener, this does not show the loading dialog before
			// starting the load.
			new Thread(CListGridView.getLoadTask(cListGridView)).start();
		} else {
			CharSequence[] items = mItems;
		}
	}
}
