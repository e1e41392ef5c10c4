package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 刷新列表视图类
 */
public final class CommentRefreshTask2 implements Runnable {
    private WeShopCommentListView listView;

    public CommentRefreshTask2(WeShopCommentListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        try {
            // Always asks for page 1 with 20 items, whatever page is currently shown.
            CommentPage commentPage = ImageUrls.fetchCommentPage(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, 1, 20);
            // Old comments are cleared only when the fetched page's status check passes. On an exception the list
            // stays as it was.
            if (commentPage.status.success) {
                //清空列表
                WeShopCommentListView.getComments(this.listView).clear();
                WeShopCommentListView.setCommentPage(this.listView, commentPage);
                //刷新列表
                WeShopCommentListView.refreshList(this.listView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
