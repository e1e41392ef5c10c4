package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * Posts the typed comment from a worker thread.
 */
public final class CommentSubmitTask
  implements Runnable
{
  final WeShopCommentListView commentList;

  public CommentSubmitTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    try
    {
      // The two ids come from the second and third "&" parts of the URL, each read as name=value.
      // For example, "x?a&p=5&q=7" gives 5 and 7. A shorter URL or a non-numeric value throws, and
      // the error's message is then shown, as for a failed post.
      String[] params = WeShopCommentListView.getActionItem(this.commentList).actionParam.split("&");
      long firstId = Long.parseLong(params[1].split("=")[1]);
      long secondId = Long.parseLong(params[2].split("=")[1]);
      // Drop the reply target once its prefix was removed from the input
      if ((WeShopCommentListView.getReplyPrefix(this.commentList) == null) || (WeShopCommentListView.getCommentInput(this.commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentList)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.commentList, 0L);
        WeShopCommentListView.setReplyUserId(this.commentList, 0L);
      }
      CommentResult commentResult = ImageUrls.postComment(WeShopCommentListView.getActivity(this.commentList), firstId, WeShopCommentListView.getCommentInput(this.commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentList), WeShopCommentListView.getReplyUserId(this.commentList), secondId, "", "");
      if (commentResult.status.success)
      {
        WeShopCommentListView.getHandler(this.commentList).post(new CommentSubmitSuccessUpdater(this, commentResult));
      }
      else
      {
        WeShopCommentListView.getHandler(this.commentList).post(new CommentSubmitFailureUpdater(this, commentResult));
      }
    }
    catch (final Exception exception)
    {
      exception.printStackTrace();
      WeShopCommentListView.getHandler(this.commentList).post(new Runnable()
      {
        public final void run()
        {
          WeShopCommentListView.showMessage(commentList, WeShopCommentListView.getActivity(commentList), exception.getMessage());
        }
      });
    }
  }
}
