package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

/**
 * Validates the evaluation, builds the picture id list and submits it on a new thread.
 */
public final class SubmitEvaluationListener implements View.OnClickListener {

    public SubmitEvaluationListener(WeShopEvaluationView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        // The keyboard is hidden before the check, so it closes even when the toast shows.
        WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getInput(view).getWindowToken(), 0);

        if (!WeShopEvaluationView.hasContent(view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.mpl_empty_content, Toast.LENGTH_SHORT).show();
        } else {
            String picIds = "";
            // Joins the first PicItem id of each group, each followed by a comma: "12,34,". No
            // groups gives "".
            for (int i = 0; i < WeShopEvaluationView.getPicGroups(view).size(); i++) {
                PicGroup group = (PicGroup) WeShopEvaluationView.getPicGroups(view).get(i);
                picIds = (picIds + ((PicItem) group.items.get(0)).id) + ",";
            }
            // The network work runs off the UI thread. Results come back through posts on getView(view).
            new Thread(new SubmitEvaluationTask(this, picIds)).start();
        }
    }

    final ActionItem actionItem;
    final WeShopEvaluationView view;
}
