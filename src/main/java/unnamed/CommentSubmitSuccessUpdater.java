/*
 * Resets the comment input after a successful post and shows the new comment. It hides the
 * keyboard, empties the box, restores its normal background and clears focus. It then adds the
 * returned comment to the list and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCommentListView;

final class CommentSubmitSuccessUpdater
  implements Runnable
{
  private CommentSubmitTask task;
  private CommentResult result;

  CommentSubmitSuccessUpdater(CommentSubmitTask task, CommentResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getInputManager(this.task.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.task.commentList).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.task.commentList).setText("");
    WeShopCommentListView.getCommentInput(this.task.commentList).setBackgroundResource(R.drawable.inputbar_normal);
    WeShopCommentListView.getCommentInput(this.task.commentList).clearFocus();
    // Inserting at index 0 puts the new comment first without a reload.
    WeShopCommentListView.getComments(this.task.commentList).add(0, this.result.comment);
    WeShopCommentListView.getAdapter(this.task.commentList).notifyDataSetChanged();
  }
}
