/*
 * Shows the status message of the comment page stored on the list view at the time it runs;
 * CommentLoadTask posts it when that page reports no success.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 *此类实现了Runnable接口
 *
 */
final class CommentPageUpdateTask implements Runnable {
    private CommentLoadTask task;

    CommentPageUpdateTask(CommentLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        //显示返回的提示信息
        WeShopCommentListView.showMessage(this.task.listView, WeShopCommentListView.getActivity(this.task.listView), WeShopCommentListView.getCommentPage(this.task.listView).status.message);
    }
}
