/*
 * Click handler for the adapter's export row. Each tap builds a new ImageTask for the viewer
 * activity's current source id and executes it, since one task instance is not executed twice.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.ImageViewerActivity;

final class ExecuteImageTaskClickListener implements View.OnClickListener {
	private ItemAdapter adapter;

	ExecuteImageTaskClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View paramView) {
		new ImageTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity))
				.execute();
	}
}
