/*
 * Finishes the fade that CommentRemoveAnimTask starts. The comment is removed from the shared
 * comments list and the adapter is told to redraw only when the animation ends, so the row stays
 * on screen while it fades.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 此类实现了AnimationListener接口，在渐隐动画结束后移除条目
 */
final class CommentRemoveAnimListener implements Animation.AnimationListener {
    private CommentRemoveAnimTask task;

    CommentRemoveAnimListener(CommentRemoveAnimTask task) {
        this.task = task;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        //将评论从评论列表中去除
        WeShopCommentListView.getComments(this.task.task.parent.adapter.listView).remove(this.task.task.parent.comment);
        //刷新列表
        WeShopCommentListView.getAdapter(this.task.task.parent.adapter.listView).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
