/*
 * Runnable that calls the comment list's refresh, so a refresh can be posted to a handler or run
 * on a thread.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

public final class CommentRefreshTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public CommentRefreshTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refresh(this.commentList);
  }
}
