/*
 * Closes the progress dialog of the comment list on the handler thread; CommentApproveRequestTask
 * posts it when the approve request throws.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

final class CommentApproveDismissTask implements Runnable {
    private CommentApproveRequestTask task;

    CommentApproveDismissTask(CommentApproveRequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.task.parent.adapter.listView).dismiss();
    }
}
