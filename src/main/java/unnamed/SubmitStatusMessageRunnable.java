/*
 * Posted to the UI thread by SubmitEvaluationTask when the WsOrderFinish request reports failure.
 * It shows the result's message through showMessage.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopEvaluationView;

final class SubmitStatusMessageRunnable implements Runnable {

    SubmitStatusMessageRunnable(SubmitEvaluationTask owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(owner.owner.view, WeShopEvaluationView.getActivity(owner.owner.view), result.message);
    }

    private SubmitEvaluationTask owner;
    private ActionResult result;
}
