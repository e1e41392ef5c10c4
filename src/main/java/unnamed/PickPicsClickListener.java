/*
 * Click handler for the pick button. When covers exist, it starts BaseActivity for result with an
 * ActionItem of type 200007 and the current SelectedPics list. It uses request code 60234, the
 * same code PicSelectResultListener checks. When no covers exist, it posts a
 * PickPicsDialogRunnable to the view instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Opens the picture picker when getCovers has entries. Otherwise it shows a message.
 */
public final class PickPicsClickListener implements View.OnClickListener {

    public PickPicsClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCovers(view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200007;
            // Only the first entry of getCovers is sent as the cover.
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCovers(view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        }
        else {
            // Posting runs the message on the UI thread after this click handler returns.
            WeShopEvaluationView.getView(view).post(new PickPicsDialogRunnable(this));
        }
    }

    /**
     * This is package-visible so PickPicsDialogRunnable can reach the evaluation view through its
     * owner.
     */
    final WeShopEvaluationView view;
}
