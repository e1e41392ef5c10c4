/*
 * Applies a successful approval on the handler thread: it closes the progress dialog, raises the
 * comment's count by one and shows the server message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 用于提醒点赞成功的信息
 */
final class CommentApproveSuccessTask implements Runnable {
    private CommentApproveRequestTask task;
    private ActionResult result;

    CommentApproveSuccessTask(CommentApproveRequestTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.task.parent.adapter.listView).dismiss();
        //添加点赞计数
        this.task.parent.comment.replyCount++;
        // The label is rebuilt from the updated count on the holder captured at click time. For
        // example, a count of 4 becomes 5, and the text ends in a space and 5.
        this.task.parent.holder.replyView.setText(this.task.parent.adapter.activity.getResources().getString(R.string.comment_approve_label) + " " + this.task.parent.comment.replyCount);
        Toast.makeText(this.task.parent.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
