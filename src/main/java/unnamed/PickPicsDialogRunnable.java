package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

/**
 * Shows the distribute-cover string through the view's a(view, activity, text).
 */
final class PickPicsDialogRunnable implements Runnable {

    PickPicsDialogRunnable(PickPicsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.a(owner.view, WeShopEvaluationView.b(owner.view), WeShopEvaluationView.b(owner.view).getString(R.string.mpl_weshop_evluation_distribute_cover));
    }

    private PickPicsClickListener owner;
}
