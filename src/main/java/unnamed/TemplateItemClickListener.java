/*
 * Click handler for a home cell or a menu row. It passes the action it was built with to
 * ActionRouter.route, using the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Opens a home cell's or a menu row's action. */
public final class TemplateItemClickListener implements View.OnClickListener {
	private Context context;
	private ActionItem item;

	public TemplateItemClickListener(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionRouter.route(context, item, null);
	}
}
