/*
 * Refreshes the elapsed/total time text and the progress bar while the player is playing. When
 * paused or stopped, both are left as they are.
 */
package unnamed;

import cn.zhui.client3493016.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTimerTask timerTask;
	
	ProgressUpdater(ProgressTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public final void run() {
		if(MediaPlayerActivity.getMediaPlayer(timerTask.preparedListener.activity).isPlaying()){
		  // The position is a float so current / total gives a fraction. For example, 30000 of
		  // 120000 ms is 0.25, and with a bar max of 1000 the progress becomes 250.
		  float current = MediaPlayerActivity.getMediaPlayer(timerTask.preparedListener.activity).getCurrentPosition();
		  int total = MediaPlayerActivity.getMediaPlayer(timerTask.preparedListener.activity).getDuration();
		  MediaPlayerActivity.getTimeText(timerTask.preparedListener.activity).setText(MediaPlayerActivity.formatTime(((int) current))
	        + " " + "/" + " " + MediaPlayerActivity.formatTime(total));
		        MediaPlayerActivity.getProgressBar(timerTask.preparedListener.activity)
		          .setProgress((int)((current / total) * MediaPlayerActivity.getProgressBar(timerTask.preparedListener.activity).getMax()));
		}
	}
}
