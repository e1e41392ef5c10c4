/*
 * Lets the user drag a web view control vertically, with the menu view following at the same top
 * and bottom. A press that is not dragged acts as a back tap. The touch state (webviewtool_y,
 * canscroll, change) is shared on InnerWebView with the toolbar drag listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewDragListener
  implements View.OnTouchListener
{
  private InnerWebView webView;

  public WebViewDragListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // The listener returns false, so the view still gets the events after this handles them.
    switch (paramMotionEvent.getAction())
    {
    default:
      break;
    // Records the start Y in screen coordinates and clears change, which ACTION_UP reads to tell a
    // tap from a drag.
    case MotionEvent.ACTION_DOWN:
      this.webView.webviewtool_y = (int)paramMotionEvent.getRawY();
      this.webView.canscroll = true;
      this.webView.change = false;
      break;
    case MotionEvent.ACTION_MOVE:
      // delta is the finger's vertical movement since the last applied move; for example, a down
      // at raw Y 300 and a move to 310 gives 10.
      int delta = (int)paramMotionEvent.getRawY() - this.webView.webviewtool_y;
      int viewLeft = paramView.getLeft();
      int menuLeft = this.webView.menu.getLeft();
      int top = delta + paramView.getTop();
      int viewRight = paramView.getRight();
      int menuRight = this.webView.menu.getRight();
      int bottom = delta + paramView.getBottom();

      if (this.webView.canscroll)
      {
        // Both tests reduce to the size of delta, so moves of 5 px or less are ignored as jitter.
        if ((Math.abs(top - paramView.getTop()) > 5) || (Math.abs(bottom - paramView.getBottom()) > 5))
        {
          // Clamps the view inside 0 to screenHeight while keeping its height; for example, a top
          // of -8 becomes 0 and the bottom becomes the height.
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

          this.webView.menu.layout(menuLeft, top, menuRight, bottom);
          // The reference Y is reset after each applied move, so the next delta is measured from
          // here and not from the press.
          this.webView.webviewtool_y = (int)paramMotionEvent.getRawY();
          this.webView.change = true;
        }
      }

      break;
    case MotionEvent.ACTION_UP:
      // Only a press without an applied move counts as a back tap. It does the same as
      // WebViewBackListener.
      if (!this.webView.change)
      {
        if (this.webView.webView.canGoBack())
        {
          this.webView.webView.goBack();
          if ((this.webView.historyforward.size() > 1) || (this.webView.webView.canGoForward()))
            this.webView.forward.setImageResource(R.drawable.webview_forward);
          else
            this.webView.forward.setImageResource(R.drawable.webview_forward_disabled);
        }
        else
        {
          this.webView.context.finish();
        }
      }

      // Clearing canscroll stops later move events from dragging until the next press.
      this.webView.canscroll = false;
    }

    return false;
  }
}
