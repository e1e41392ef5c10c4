/*
 * Posted to the list's handler after CommentLoader has filled the comment list. It closes the
 * progress dialog, sets the toggle icon to the on or off image to match the self-only flag that
 * the loader has just flipped, and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCommentListView;

final class CommentLoadDoneUpdater
  implements Runnable
{
  private CommentLoader loader;

  CommentLoadDoneUpdater(CommentLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.commentList).dismiss();
    if (WeShopCommentListView.isSelfOnly(this.loader.commentList))
      WeShopCommentListView.getSelfToggleIcon(this.loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentList).getResources().getDrawable(R.drawable.comment_self_on));
    else
      WeShopCommentListView.getSelfToggleIcon(this.loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentList).getResources().getDrawable(R.drawable.comment_self_off));
    WeShopCommentListView.getAdapter(this.loader.commentList).notifyDataSetChanged();
  }
}
