/*
 * Posted when a comment post returns a failed status. It shows that status's message through the
 * comment list's message display and leaves the typed text in place.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

final class CommentSubmitFailureUpdater
  implements Runnable
{
  private CommentSubmitTask task;
  private CommentResult result;

  CommentSubmitFailureUpdater(CommentSubmitTask task, CommentResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.task.commentList, WeShopCommentListView.getActivity(this.task.commentList), this.result.status.message);
  }
}
