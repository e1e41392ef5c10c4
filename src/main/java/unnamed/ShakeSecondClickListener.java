/*
 * Click handler for the message layout of a shake result; it routes the first action of the
 * current shake item to the host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CShakeView;

final class ShakeSecondClickListener
	implements View.OnClickListener
{
	private ShakeUpdateTask owner;

	ShakeSecondClickListener(ShakeUpdateTask paramShakeUpdateTask)
	{
		this.owner = paramShakeUpdateTask;
	}

  @Override
  public final void onClick(View paramView)
  {
    // The shake item is read when the click happens, not when the listener is built.
    ActionRouter.route(CShakeView.getHostActivity(this.owner.shakeView), (ActionItem)CShakeView.getShakeItem(this.owner.shakeView).actions.get(0), null);
  }
}
