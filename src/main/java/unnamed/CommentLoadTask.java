/*
 * Loads one page of comments, 20 per page, for the list view's current cursor and stores it on the
 * list view. It sets the loading flag first. The failure paths clear that flag and post a message
 * to the handler, while a good page updates the totals and the all-loaded flag and then calls
 * refreshList.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 读取评论列表信息类，实现了Runnable接口。
 */
public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView listView;

    public CommentLoadTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        //正在加载
        WeShopCommentListView.setLoading(this.listView, true);
        try {
            //按类型选择获取列表的接口
            if (WeShopCommentListView.getActionItem(this.listView).type == 222) {
                CommentPage commentPage = ImageUrls.fetchCommentPage(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, WeShopCommentListView.getCursor(this.listView), 20);
                WeShopCommentListView.setCommentPage(this.listView, commentPage);
            } else {
                CommentPage commentPage = ImageUrls.fetchComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, WeShopCommentListView.getCursor(this.listView), 20);
                WeShopCommentListView.setCommentPage(this.listView, commentPage);
            }
            // A failed status clears the loading flag, posts the server message and returns before the
            // total, page count or list are updated.
            if (!WeShopCommentListView.getCommentPage(this.listView).status.success) {
                WeShopCommentListView.setLoading(this.listView, false);
                WeShopCommentListView.getHandler(this.listView).post(new CommentPageUpdateTask(this));
                return;
            }
            WeShopCommentListView.setTotalCount(this.listView, WeShopCommentListView.getCommentPage(this.listView).info.total);
            WeShopCommentListView.setPageCount(this.listView, WeShopCommentListView.getCommentPage(this.listView).info.pages);
            // The cursor reaching the last page marks the list fully loaded. For example, cursor 3
            // with 3 pages sets allLoaded, while cursor 2 of 3 clears it.
            if (WeShopCommentListView.getCursor(this.listView) == WeShopCommentListView.getPageCount(this.listView)) {
                WeShopCommentListView.getListView(this.listView).allLoaded = true;
            } else {
                WeShopCommentListView.getListView(this.listView).allLoaded = false;
            }
            //重新加载评论列表
            WeShopCommentListView.refreshList(this.listView);
        } catch (Exception e) {
            // Any exception, including one thrown by the fetch, clears the loading flag and posts
            // the exception's message.
            WeShopCommentListView.setLoading(this.listView, false);
            WeShopCommentListView.getHandler(this.listView).post(new CommentLoadErrorTask(this, e));
        }
    }
}
