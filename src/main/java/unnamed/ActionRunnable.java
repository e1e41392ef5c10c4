/*
 * Background job that sends the ActionView's current action request, stores the response on the
 * view and dismisses the progress dialog. It then either shows the content directly or posts a
 * runnable carrying the result to the view's handler. Any exception also dismisses the dialog and
 * posts ActionErrorRunnable, so dialogs are built on the handler's thread and not here.
 */
package unnamed;

import cn.zhui.client3493016.view.ActionView;

public final class ActionRunnable
  implements Runnable
{
  final ActionView actionView;

  public ActionRunnable(ActionView paramActionView)
  {
    this.actionView = paramActionView;
  }

  public final void run()
  {
    try
    {
      // The url, id, parameter and data all come from the same action object, which is also passed
      // whole; the new response replaces whatever the view held before.
      ActionView.setResponse(this.actionView, ImageUrls.requestAction(ActionView.getActivity(this.actionView), ActionView.getAction(this.actionView).url, ActionView.getAction(this.actionView).actionId, ActionView.getAction(this.actionView).actionParam, ActionView.getAction(this.actionView).data, ActionView.getAction(this.actionView), false));
      ActionView.getProgressDialog(this.actionView).dismiss();
      // When the result flag is false, the result goes to showResult via the handler instead of
      // the content being shown here.
      if (!ActionView.getResponse(this.actionView).result.success)
      {
        ActionResult localActionResult = ActionView.getResponse(this.actionView).result;
        this.actionView.handler.post(new ActionSuccessRunnable(this, localActionResult));
        return;
      }
      ActionView.showContent(this.actionView);
      ActionView.setFinished(this.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
      ActionView.getProgressDialog(this.actionView).dismiss();
      this.actionView.handler.post(new ActionErrorRunnable(this, localException));
    }
  }
}
