/*
 * Posted by SubmitEvaluationTask after the WsOrderFinish request succeeds. It shows a success
 * toast, sets result code 60235 and finishes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

final class SubmitSuccessFinishRunnable implements Runnable {

    SubmitSuccessFinishRunnable(SubmitEvaluationTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.view), R.string.mpl_txt_evaluation_success, Toast.LENGTH_SHORT).show();
        // setResult is called before finish so the code is set when the activity closes.
        WeShopEvaluationView.getActivity(owner.owner.view).setResult(60235);
        WeShopEvaluationView.getActivity(owner.owner.view).finish();
    }

    private SubmitEvaluationTask owner;
}
