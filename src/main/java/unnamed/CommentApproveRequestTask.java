/*
 * Sends the approve request for one comment on the worker thread that CommentApproveClickListener
 * starts, and hands the outcome back through the list view's handler.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

final class CommentApproveRequestTask implements Runnable {
    final CommentApproveClickListener parent;

    CommentApproveRequestTask(CommentApproveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Each of the three outcomes posts a task that closes the progress dialog: success,
        // failure and exception. Without this, the dialog shown on click would stay open.
        try {
            //提交点赞请求
            ActionResult result = new ActionResult(HttpUtil.request(parent.adapter.activity, AppConfig.getServerUrl(parent.adapter.activity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageSuffix + "?commentId=" + parent.comment.commentId + AppConfig.getCommonParams(parent.adapter.activity), 0, true, false).optJSONObject("StatusInfo"));
            // The result is built from the StatusInfo object of the JSON response, and the request
            // URL carries the comment id plus the common parameters.
            if (result.success) {
                //显示提示信息
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveSuccessTask(this, result));
            } else {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveFailureTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveDismissTask(this));
        }
    }
}
