package unnamed;

import cn.zhui.client3493016.view.WeShopEvaluationView;

/**
 * Refresh passes the one-argument a result back into the two-argument a on the same view.
 */
public final class EvaluationRefreshCallback implements Callback {

    public EvaluationRefreshCallback(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        WeShopEvaluationView.a(view, WeShopEvaluationView.a(view));
    }

    private WeShopEvaluationView view;
}
