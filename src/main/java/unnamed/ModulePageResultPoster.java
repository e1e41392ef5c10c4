/*
 * Carries a failed ActionResult from the loader thread to the view's result handler, where the
 * view presents it on its activity.
 */
package unnamed;

import cn.zhui.client3493016.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    private ActionResult result;
    private ModulePageDataLoader owner;

    ModulePageResultPoster(ModulePageDataLoader modulePageDataLoader, ActionResult result) {
        this.owner = modulePageDataLoader;
        this.result = result;
    }

    public final void run() {
        this.owner.view.showActionResult(ModulePageView.getActivity(this.owner.view), this.result);
    }
}
