/*
 * Posted to the UI thread by SubmitEvaluationTask when submission throws. It shows the exception's
 * message, which can be null, through the evaluation view.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopEvaluationView;

final class SubmitErrorMessageRunnable implements Runnable {

    SubmitErrorMessageRunnable(SubmitEvaluationTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(owner.owner.view, WeShopEvaluationView.getActivity(owner.owner.view), error.getMessage());
    }

    private SubmitEvaluationTask owner;
    private Exception error;
}
