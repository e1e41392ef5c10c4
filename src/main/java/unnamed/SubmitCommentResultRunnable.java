/*
 * Posted to the UI thread by SubmitEvaluationTask when the comment post reports failure. It shows
 * the server's status message, reaching the view through the task's owning listener.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopEvaluationView;

final class SubmitCommentResultRunnable implements Runnable {

    SubmitCommentResultRunnable(SubmitEvaluationTask owner, CommentResult result) {
        this.owner = owner;
        response = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(owner.owner.view, WeShopEvaluationView.getActivity(owner.owner.view), response.status.message);
    }

    private SubmitEvaluationTask owner;
    private CommentResult response;
}
