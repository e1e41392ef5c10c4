/*
 * Builds the menu titles from the row's actions in list order, so the index that the dialog
 * reports maps back to the same action. That action is routed with no InnerItem.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** The ">>" button of a row with several actions: a menu of them, and the one picked opens. */
final class CListActionMenuListener implements View.OnClickListener {
	private CListViewAdapter owner;
	private ListItem item;

	CListActionMenuListener(CListViewAdapter owner, ListItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View view) {
		// An empty action list gives an empty menu.
		CharSequence[] titles = new CharSequence[item.actions.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = ((ActionItem) item.actions.get(i)).title;
		new AlertDialog.Builder(owner.activity).setTitle(item.title).setItems(titles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ActionRouter.route(owner.activity, (ActionItem) item.actions.get(which), null);
			}
		}).show();
	}
}
