package unnamed;

import android.view.View;

/** A tapped grid image opens its action. */
final class ImageClickListener implements View.OnClickListener {
	private ImageItem item;

	ImageClickListener(GridImageAdapter owner, ImageItem item) {
		this.item = item;
	}

	public final void onClick(View view) {
		if (!item.actions.isEmpty())
			ActionRouter.route(view.getContext(), (ActionItem) item.actions.get(0), null);
	}
}
