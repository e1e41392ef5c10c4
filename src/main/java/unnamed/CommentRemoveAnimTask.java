/*
 * Runs on the handler thread after a successful approval and fades the comment's row from full to
 * zero opacity over 500 ms; the listener then removes the row.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 此类用于渐隐列表条目的动画
 */
final class CommentRemoveAnimTask implements Runnable {
    final CommentApproveTask task;

    CommentRemoveAnimTask(CommentApproveTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new CommentRemoveAnimListener(this));
        // ListView children are only the visible rows, so the index is the position minus the
        // first visible position. For example, position 12 with 10 first visible gives child 2.
        WeShopCommentListView.getListView(this.task.parent.adapter.listView).getChildAt(this.task.parent.position - WeShopCommentListView.getListView(this.task.parent.adapter.listView).getFirstVisiblePosition()).startAnimation(alphaAnimation);
    }
}
