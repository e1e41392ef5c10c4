/*
 * Finishes a comment delete once its row has faded out. It removes the item from the adapter's
 * list and refreshes the page's result adapter. When no comments remain, it hides the comment
 * list, shows the empty layout and sets the no_comments text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
	
	private FadeOutRunnable parent;

	FadeOutAnimationListener(FadeOutRunnable parent) {
		this.parent = parent;
	}

	public final void onAnimationEnd(Animation animation) {
		// Removal waits until the animation ends, not until the server answers, so the row keeps
		// its place while it fades.
		parent.parent.clickListener.adapter.items.remove(parent.parent.clickListener.item);
		WeShopDetailPageView.getResultAdapter(parent.parent.clickListener.adapter.detailPage).notifyDataSetChanged();
		if (parent.parent.clickListener.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentListLayout(parent.parent.clickListener.adapter.detailPage).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(parent.parent.clickListener.adapter.detailPage).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(parent.parent.clickListener.adapter.detailPage).setText(R.string.no_comments);
		}
	}

	public final void onAnimationRepeat(Animation animation) {}

	public final void onAnimationStart(Animation animation) {}	

}
