/*
 * Runs on the list view's handler after an approve request returns without success: it closes the
 * progress dialog that the click listener opened, then shows the server message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 用于提醒点赞失败的信息
 */
final class CommentApproveFailureTask implements Runnable {
    private CommentApproveRequestTask task;
    private ActionResult result;

    CommentApproveFailureTask(CommentApproveRequestTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        //关闭进度对话框
        WeShopCommentListView.getProgressDialog(this.task.parent.adapter.listView).dismiss();
        //显示提示信息
        Toast.makeText(this.task.parent.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
