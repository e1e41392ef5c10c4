/*
 * Shows the server message of a failed approval result through the list view's showMessage;
 * CommentApproveTask posts it to the list view's handler when the result reports no success.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 此类用于请求失败时显示提示信息
 */
final class CommentApproveFailTask implements Runnable {
    private CommentApproveTask task;
    private ActionResult result;

    CommentApproveFailTask(CommentApproveTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.task.parent.adapter.listView, this.task.parent.adapter.activity, this.result.message);
    }
}
