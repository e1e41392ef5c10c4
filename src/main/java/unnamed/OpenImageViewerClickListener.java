/*
 * Click handler for the image dialog. It opens the full-screen ImageViewerActivity with the same
 * SourceID, then finishes the dialog activity, so going back from the viewer does not return to
 * the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ImageViewDialogActivity;
import cn.zhui.client3493016.ImageViewerActivity;

/**
 * 打开全屏大图
 */
public final class OpenImageViewerClickListener implements
		View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenImageViewerClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID",
				ImageViewDialogActivity.getSourceId(activity));

		activity.startActivity(intent);
		activity.finish();
	}
}
