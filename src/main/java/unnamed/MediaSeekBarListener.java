/*
 * Seeks the media player only when the user drags the seek bar; the start and stop tracking
 * callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3493016.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      // Scales the progress to a point in the track: progress 30 of max 100 on a 200000 ms track
      // seeks to 60000 ms.
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(paramInt * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
      paramSeekBar.setProgress(paramInt);
    }
  }

  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
