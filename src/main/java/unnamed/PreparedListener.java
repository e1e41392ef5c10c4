/*
 * Runs once the media player is ready. It hides the loading view, shows the time text, sets the
 * title, and starts playback. It then schedules a ProgressTimerTask every 1000 ms, starting after
 * a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3493016.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public PreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer paramMediaPlayer) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		
		paramMediaPlayer.start();

		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(
				new ProgressTimerTask(this), 1000L, 1000L,
				TimeUnit.MILLISECONDS);
	}
}
