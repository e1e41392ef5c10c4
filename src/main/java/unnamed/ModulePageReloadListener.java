/*
 * On callback, calls the module page's refreshViews using the data it already holds, not
 * reloadData.
 */
package unnamed;

import cn.zhui.client3493016.view.ModulePageView;

public final class ModulePageReloadListener implements Callback {
    private ModulePageView view;

    public ModulePageReloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        ModulePageView.refreshViews(this.view);
    }
}
