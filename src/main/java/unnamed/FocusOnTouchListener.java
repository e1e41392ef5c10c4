/*
 * Gives a pressed view focus if it doesn't already have it. Returning false always lets the touch
 * continue to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.main;

public final class FocusOnTouchListener
  implements View.OnTouchListener
{
  public FocusOnTouchListener(main parammain)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    // Down and up both fall through to the focus request; moves and other actions change nothing.
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (!paramView.hasFocus())
      paramView.requestFocus();
    return false;
  }
}
