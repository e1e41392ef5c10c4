/*
 * Click listener that shows the image viewer activity's action panel each time the bound view is
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.ImageViewerActivity;

public final class ActionClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ActionClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.panel.show();
	}
}
