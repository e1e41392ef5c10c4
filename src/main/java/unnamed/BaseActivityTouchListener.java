/*
 * Hides the soft keyboard whenever the view it is attached to is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;

public final class BaseActivityTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public BaseActivityTouchListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.dismissKeyboard();
    // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
    // afterwards.
    return false;
  }
}
