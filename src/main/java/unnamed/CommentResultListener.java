/*
 * Reloads the comment list through reloadAfterResult when a started activity returns result code
 * 222. The request code and data are ignored, and any other result does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.view.WeShopCommentListView;

public final class CommentResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentList;

  public CommentResultListener(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 222)
      WeShopCommentListView.reloadAfterResult(this.commentList);
  }
}
