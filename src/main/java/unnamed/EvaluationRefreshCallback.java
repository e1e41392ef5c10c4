package unnamed;

import cn.zhui.client3493016.view.WeShopEvaluationView;

/**
 * Refresh passes the result of loadAlbums back into setCovers on the same view.
 */
public final class EvaluationRefreshCallback implements Callback {

    public EvaluationRefreshCallback(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        WeShopEvaluationView.setCovers(view, WeShopEvaluationView.loadAlbums(view));
    }

    private WeShopEvaluationView view;
}
