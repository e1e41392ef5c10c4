/*
 * Opens the phone dialer with the map card's phone number already filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3493016.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardUpdateTask task;

  DialClickListener(MapCardUpdateTask paramMapCardUpdateTask)
  {
    this.task = paramMapCardUpdateTask;
  }

  public final void onClick(View paramView)
  {
    // ACTION_DIAL only shows the number in the dialer and the user still places the call; the
    // number is read at tap time.
    this.task.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MapCardActivity.getCardData(this.task.activity).phone)));
  }
}
