package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] items;
    private ModulePageView view;
    private ActionResult result;

    public ModulePageItemClickListener(ModulePageView view, ActionResult actionResult, Context context, CharSequence[] items) {
        this.view = view;
        this.result = actionResult;
        this.context = context;
        this.items = items;
    }

    /**
     * Item indexes 0 to n-1 run the result's actions. Index n retries unless noRetry is set.
     * For example, with 2 actions, item 2 retries. Later indexes do nothing.
     */
    public final void onClick(DialogInterface dialog, int item) {
        if (item < this.result.actions.size()) {
            ActionRouter.route(this.context, (ActionItem) this.result.actions.get(item), null);
        } else if (item == this.result.actions.size() && !this.result.noRetry) {
            new Thread(ModulePageView.getLoader(this.view)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
