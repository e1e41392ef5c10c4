/*
 * On an action's refresh request, reloads the module page's data through reloadData, the same as
 * ModulePageRefreshListListener.
 */
package unnamed;

import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageRefreshViewListener implements OnActionCallback {
    private ModulePageView view;

    public ModulePageRefreshViewListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public void onRefreshView() {
        ModulePageView.reloadData(this.view);
    }
}
