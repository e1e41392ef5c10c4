/*
 * Touch handler that collapses the full toolbar into the menu and goback views on any touch,
 * unless the action's showMode is 1. It tracks the horizontal movement of the touch. When the view
 * is scrolled to its left edge and the finger moves right, the host's touchLayout is set
 * touchable; otherwise it is not.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.view.InnerWebView;

public final class WebViewToolbarTouchListener
  implements View.OnTouchListener
{
  private ActionItem actionItem;
  private InnerWebView webView;

  public WebViewToolbarTouchListener(InnerWebView paramInnerWebView, ActionItem paramActionItem)
  {
    this.webView = paramInnerWebView;
    this.actionItem = paramActionItem;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // This runs for every event type, before the switch, so even a move collapses the toolbar.
    if (this.actionItem.showMode != 1)
    {
      this.webView.toolbar.setVisibility(View.GONE);
      this.webView.menu.setVisibility(View.VISIBLE);
      this.webView.goback.setVisibility(View.VISIBLE);
    }
    switch (paramMotionEvent.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_DOWN:
      this.webView.x1 = paramMotionEvent.getX();
      break;
    case MotionEvent.ACTION_UP:
      if (!paramView.hasFocus())
        paramView.requestFocus();

      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    case MotionEvent.ACTION_MOVE:
      this.webView.x2 = paramMotionEvent.getX();
      // x1 - x2 below zero means the finger moved right since the press, for example from x1 100
      // to x2 140.
      if ((paramView.getScrollX() == 0) && (this.webView.x1 - this.webView.x2 < 0.0F))
        this.webView.context.touchLayout.setTouchable(true);
      else
        this.webView.context.touchLayout.setTouchable(false);
      break;
    }
    // Returning false lets the view's own touch handling, such as scrolling, still run.
    return false;
  }
}
