/*
 * Runs on the detail page's handler after a successful delete and fades the deleted row from
 * opaque to transparent over 500 ms, leaving removal to FadeOutAnimationListener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3493016.view.WeShopDetailPageView;

final class FadeOutRunnable implements Runnable {
	
	final DeleteItemWorker parent;

	FadeOutRunnable(DeleteItemWorker parent) {
		this.parent = parent;
	}

	public final void run() {
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(500);
		fadeOutAnimation.setAnimationListener(new FadeOutAnimationListener(this));
		// getChildAt takes an index among visible children, so the adapter position is shifted by
		// the first visible position; position 12 with 10 first visible is child 2.
		WeShopDetailPageView.getCommentListView(parent.clickListener.adapter.detailPage).getChildAt(
				parent.clickListener.position - WeShopDetailPageView.getCommentListView(parent.clickListener.adapter.detailPage).getFirstVisiblePosition()).startAnimation(
				fadeOutAnimation);
	}

}
