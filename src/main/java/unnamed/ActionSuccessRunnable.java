/*
 * Posted by ActionRunnable when the response's result flag is false. On the handler's thread it
 * passes that result to the view's showResult and then marks the view finished.
 */
package unnamed;

import cn.zhui.client3493016.view.ActionView;

final class ActionSuccessRunnable
  implements Runnable
{
  private ActionResult result;
  private ActionRunnable owner;

  ActionSuccessRunnable(ActionRunnable paramActionRunnable, ActionResult paramActionResult)
  {
    this.owner = paramActionRunnable;
    this.result = paramActionResult;
  }

  public final void run()
  {
    this.owner.actionView.showResult(this.result);
    ActionView.setFinished(this.owner.actionView, Boolean.valueOf(true));
  }
}
