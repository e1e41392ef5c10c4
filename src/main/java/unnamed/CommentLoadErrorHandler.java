/*
 * Posted when loading comments throws; it only closes the progress dialog and leaves the list
 * unchanged.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

final class CommentLoadErrorHandler
  implements Runnable
{
  private CommentLoader loader;

  CommentLoadErrorHandler(CommentLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.commentList).dismiss();
  }
}
