/*
 * Runnable posted by PickPicsClickListener when there are no covers. It reaches the evaluation
 * view through the listener that created it.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

/**
 * Shows the distribute-cover string through the view's showMessage(view, activity, text).
 */
final class PickPicsDialogRunnable implements Runnable {

    PickPicsDialogRunnable(PickPicsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The string is looked up from the activity when the runnable runs, not when it is posted.
        WeShopEvaluationView.showMessage(owner.view, WeShopEvaluationView.getActivity(owner.view), WeShopEvaluationView.getActivity(owner.view).getString(R.string.mpl_weshop_evluation_distribute_cover));
    }

    private PickPicsClickListener owner;
}
