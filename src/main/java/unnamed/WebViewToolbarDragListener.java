/*
 * Lets the user drag the web view's toolbar-side control vertically, with the goback view
 * following at the same top and bottom. It shares its touch state with WebViewDragListener. A
 * press that is not dragged expands the full toolbar and hides the goback and menu views, unless
 * the action's showMode is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewToolbarDragListener
  implements View.OnTouchListener
{
  private ActionItem actionItem;
  private InnerWebView webView;

  public WebViewToolbarDragListener(InnerWebView paramInnerWebView, ActionItem paramActionItem)
  {
    this.webView = paramInnerWebView;
    this.actionItem = paramActionItem;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_DOWN:
      this.webView.webviewtool_y = (int)paramMotionEvent.getRawY();
      this.webView.canscroll = true;
      this.webView.change = false;
      break;
    case MotionEvent.ACTION_MOVE:
      // delta is the finger's vertical movement since the last applied move, measured in screen
      // coordinates.
      int delta = (int)paramMotionEvent.getRawY() - this.webView.webviewtool_y;
      int backLeft = this.webView.goback.getLeft();
      int viewLeft = paramView.getLeft();
      int top = delta + paramView.getTop();
      int backRight = this.webView.goback.getRight();
      int viewRight = paramView.getRight();
      int bottom = delta + paramView.getBottom();

      if (this.webView.canscroll)
      {
        // Moves of 5 px or less are ignored, so a short press still counts as a tap on release.
        if ((Math.abs(top - paramView.getTop()) > 5) || (Math.abs(bottom - paramView.getBottom()) > 5))
        {
          // Keeps the view between 0 and screenHeight without changing its height, by moving
          // whichever edge went past the limit.
          if (top < 0)
          {
            top = 0;
            bottom = 0 + paramView.getHeight();
          }

          if (bottom > this.webView.screenHeight)
          {
            bottom = this.webView.screenHeight;
            top = bottom - paramView.getHeight();
          }

          paramView.layout(viewLeft, top, viewRight, bottom);

          // goback is laid out with the same top and bottom, so both controls move together.
          this.webView.goback.layout(backLeft, top, backRight, bottom);
          this.webView.webviewtool_y = (int)paramMotionEvent.getRawY();
          this.webView.change = true;
        }
      }
      break;
    case MotionEvent.ACTION_UP:
      // The toolbar is expanded only after a tap, and never when showMode is 1.
      if ((!this.webView.change) && (this.actionItem.showMode != 1))
      {
        this.webView.goback.setVisibility(View.GONE);
        this.webView.menu.setVisibility(View.GONE);
        this.webView.toolbar.setVisibility(View.VISIBLE);
      }

      this.webView.canscroll = false;
    }

    return false;
  }
}
