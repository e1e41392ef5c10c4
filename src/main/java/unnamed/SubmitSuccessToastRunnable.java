/*
 * Posted by SubmitEvaluationTask after the comment post succeeds. It shows a success toast, sets
 * result code 222 and finishes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

final class SubmitSuccessToastRunnable implements Runnable {

    SubmitSuccessToastRunnable(SubmitEvaluationTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.view), R.string.mpl_txt_evaluation_success, Toast.LENGTH_SHORT).show();
        // The order path differs only in this code, using 60235 instead.
        WeShopEvaluationView.getActivity(owner.owner.view).setResult(222);
        WeShopEvaluationView.getActivity(owner.owner.view).finish();
    }

    private SubmitEvaluationTask owner;
}
