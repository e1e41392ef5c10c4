/*
 * Sends the approve call for one comment off the calling thread and posts the outcome to the list
 * view's handler. A failed result shows its message, and a successful one fades the row out and
 * removes it.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 此类实现了Runnable接口，在后台提交请求，成功后移除该条目
 */
final class CommentApproveTask implements Runnable {
    final CommentApproveListener parent;

    CommentApproveTask(CommentApproveListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            ActionResult result = ImageUrls.approveComment(this.parent.adapter.activity, this.parent.comment.commentId);
            //请求失败
            if (!result.success) {
                WeShopCommentListView.getHandler(this.parent.adapter.listView).post(new CommentApproveFailTask(this, result));
            } else {
                //渐隐并移除该条目
                WeShopCommentListView.getHandler(this.parent.adapter.listView).post(new CommentRemoveAnimTask(this));
            }
        } catch (Exception e) {
            // An exception is only printed; no task is posted, so neither the list nor the user
            // sees any change.
            e.printStackTrace();
        }
    }
}
