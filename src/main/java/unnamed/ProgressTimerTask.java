/*
 * Scheduled every second by PreparedListener. It only posts a ProgressUpdater to the activity's
 * handler, so the views are updated on that handler's thread.
 */
package unnamed;

import cn.zhui.client3493016.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final PreparedListener preparedListener;
	
	ProgressTimerTask(PreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(preparedListener.activity).post(new ProgressUpdater(this));
	}
}
