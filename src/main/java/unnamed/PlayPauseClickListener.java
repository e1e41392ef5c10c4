/*
 * Toggles the media activity's player. While playing, it shows the play icon and pauses. Otherwise
 * it shows the pause icon and starts playback. The button therefore shows the action the next tap
 * will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.MediaPlayerActivity;
import cn.zhui.client3493016.R;

public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(
					R.drawable.da_green_play_selector);

			MediaPlayerActivity.getMediaPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(
					R.drawable.da_green_pause_selector);

			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
