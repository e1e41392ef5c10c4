/*
 * Reloads the module page's data through reloadData whenever an action asks for a view refresh.
 */
package unnamed;

import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageRefreshListListener implements OnActionCallback {
    private ModulePageView view;

    public ModulePageRefreshListListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public void onRefreshView() {
        ModulePageView.reloadData(this.view);
    }
}
