/*
 * Closes the media player screen by finishing the activity when its view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.MediaPlayerActivity;

public final class MediaCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaCloseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
