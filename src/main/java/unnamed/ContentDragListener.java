/*
 * Lets the user drag a view vertically over the content while the goback view follows at the same
 * height. A touch that ends without a drag counts as a tap that hides goback and menu and shows
 * the toolbar. The drag state lives in the content view: the last raw Y, whether dragging is
 * allowed, and whether a move happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.view.ContentShowView;

public final class ContentDragListener
  implements View.OnTouchListener
{
  private ContentShowView contentView;
  private ActionItem item;

  public ContentDragListener(ContentShowView paramContentShowView, ActionItem paramActionItem)
  {
    this.contentView = paramContentShowView;
    this.item = paramActionItem;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.contentView.webviewtool_y = ((int)paramMotionEvent.getRawY());
      this.contentView.canscroll = true;
      this.contentView.change = false;
      break;
    case MotionEvent.ACTION_UP:
      // A tap without dragging brings the toolbar back
      if ((!this.contentView.change) && (this.item.displayType != 1))
      {
        this.contentView.goback.setVisibility(View.GONE);
        this.contentView.menu.setVisibility(View.GONE);
        this.contentView.toolbar.setVisibility(View.VISIBLE);
      }
      this.contentView.canscroll = false;
      break;
    case MotionEvent.ACTION_MOVE:
      {
        // Moves under 6 pixels neither shift the view nor reset the last Y, so small steps add up:
        // from a last Y of 300, moves to 303 and then 306 shift the view by 6 at once.
        int i = (int)paramMotionEvent.getRawY() - this.contentView.webviewtool_y;
        int gobackLeft = this.contentView.goback.getLeft();
        int left = paramView.getLeft();
        int top = paramView.getTop() + i;
        int gobackRight = this.contentView.goback.getRight();
        int right = paramView.getRight();
        int bottom = i + paramView.getBottom();
        if ((this.contentView.canscroll) && ((Math.abs(top - paramView.getTop()) > 5) || (Math.abs(bottom - paramView.getBottom()) > 5)))
        {
          // Keep the dragged views inside the screen
          if (top < 0)
          {
            // Clamped at the top: a top of -20 becomes 0 and the bottom becomes the view height.
            bottom = paramView.getHeight() + 0;
            top = 0;
          }
          if (bottom > this.contentView.screenHeight)
          {
            // Clamped at the bottom the same way, so the view ends at screenHeight.
            bottom = this.contentView.screenHeight;
            top = bottom - paramView.getHeight();
          }
          paramView.layout(left, top, right, bottom);
          // goback keeps its own left and right but takes the dragged view's top and bottom.
          this.contentView.goback.layout(gobackLeft, top, gobackRight, bottom);
          this.contentView.webviewtool_y = ((int)paramMotionEvent.getRawY());
          this.contentView.change = true;
        }
      }
      break;
    default:
      break;
    }
    // Returning false leaves the event to the view's own handling.
    return false;
  }
}
