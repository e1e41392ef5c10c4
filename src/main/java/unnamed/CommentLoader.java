/*
 * Background task that toggles the comment list between all comments and only the user's own, then
 * reloads. It rebuilds the action item's parameter from the base URL, adding "&self=1" for own
 * comments, fetches comments for it and flips the self-only flag. New items replace the list and
 * are shown through CommentLoadDoneUpdater. An empty result or an exception is reported through
 * the list's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentLoader
  implements Runnable
{
  final WeShopCommentListView commentList;

  public CommentLoader(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentPage commentPage;
      // Toggles between all comments and the user's own comments
      if (WeShopCommentListView.isSelfOnly(this.commentList))
      {
        // The flag names the current mode, so when it is set this branch goes back to all comments
        // and clears the flag.
        WeShopCommentListView.getActionItem(this.commentList).actionParam = WeShopCommentListView.getBaseUrl(this.commentList);
        commentPage = ImageUrls.fetchComments(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getActionItem(this.commentList).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentList, false);
      }
      else
      {
        WeShopCommentListView.getActionItem(this.commentList).actionParam = WeShopCommentListView.getBaseUrl(this.commentList) + "&self=1";
        commentPage = ImageUrls.fetchComments(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getActionItem(this.commentList).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentList, true);
      }
      if (commentPage.status.success)
      {
        WeShopCommentListView.setCursor(this.commentList, commentPage.info.cursor);
        WeShopCommentListView.setPageCount(this.commentList, commentPage.info.pages);
        // allLoaded is set once the cursor has reached the page count, e.g. cursor 3 of 3.
        if (WeShopCommentListView.getCursor(this.commentList) == WeShopCommentListView.getPageCount(this.commentList))
          WeShopCommentListView.getListView(this.commentList).allLoaded = true;
        else
          WeShopCommentListView.getListView(this.commentList).allLoaded = false;
        // The old list is cleared only when new items have arrived, so an empty result keeps the
        // previous comments showing.
        if (commentPage.items.size() > 0)
        {
          WeShopCommentListView.getComments(this.commentList).clear();
          for (CommentItem commentItem : (ArrayList<CommentItem>)commentPage.items)
          {
            WeShopCommentListView.getComments(this.commentList).add(commentItem);
          }
          // The update is posted only once an adapter exists.
          if (WeShopCommentListView.getAdapter(this.commentList) != null)
            WeShopCommentListView.getHandler(this.commentList).post(new CommentLoadDoneUpdater(this));
        }
        else
        {
          // An empty result puts the all-comments parameter back on the action item.
          WeShopCommentListView.getActionItem(this.commentList).actionParam = WeShopCommentListView.getBaseUrl(this.commentList);
          // A toast needs the UI thread, which also closes the dialog.
          WeShopCommentListView.getHandler(this.commentList).post(new Runnable() {
            public void run() {
              WeShopCommentListView.getProgressDialog(commentList).dismiss();
              Toast.makeText(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActivity(commentList).getResources().getString(R.string.comment_no_own), Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // The dialog is closed through CommentLoadErrorHandler on the handler, since this code runs
      // on a worker thread.
      WeShopCommentListView.getHandler(this.commentList).post(new CommentLoadErrorHandler(this));
    }
  }
}
