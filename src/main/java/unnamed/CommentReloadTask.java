/*
 * Wraps the comment list's refresh in a Runnable; it does the same as CommentRefreshTask, so
 * either one can be posted.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

public final class CommentReloadTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public CommentReloadTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refresh(this.commentList);
  }
}
