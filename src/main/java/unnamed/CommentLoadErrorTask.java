/*
 * Shows the exception's message from a failed comment page load on the list view; CommentLoadTask
 * posts it to the handler after clearing the loading flag.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 此类实现了Runnable接口
 */
final class CommentLoadErrorTask implements Runnable {
    private CommentLoadTask task;
    private Exception error;

    CommentLoadErrorTask(CommentLoadTask task, Exception e) {
        this.task = task;
        this.error = e;
    }

    @Override
    public final void run() {
        //显示异常信息
        WeShopCommentListView.showMessage(this.task.listView, WeShopCommentListView.getActivity(this.task.listView), this.error.getMessage());
    }
}
