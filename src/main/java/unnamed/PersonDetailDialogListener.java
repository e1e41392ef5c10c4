package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3493016.view.PersonDetailPageView;

public final class PersonDetailDialogListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] options;
  private ActionResult result;
  private PersonDetailPageView view;

  public PersonDetailDialogListener(PersonDetailPageView paramPersonDetailPageView, ActionResult paramActionResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramPersonDetailPageView;
    this.result = paramActionResult;
    this.context = paramContext;
    this.options = paramArrayOfCharSequence;
  }

  /**
   * Indexes below the action count open that action. The next index reloads the page on a new
   * thread unless noRetry is set. Any other index does nothing.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.result.actions.size())
    {
      ActionRouter.route(this.context, (ActionItem)this.result.actions.get(paramInt), null);
    }
    else if ((paramInt == this.result.actions.size()) && (!this.result.noRetry))
    {
      new Thread(PersonDetailPageView.getLoader(this.view)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.options;
    }
  }
}
