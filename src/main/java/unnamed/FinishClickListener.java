/*
 * Click listener that closes the image viewer by finishing its activity on any tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.ImageViewerActivity;

/**
 * 关闭本页面
 */
public final class FinishClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public FinishClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.finish();
	}
}
