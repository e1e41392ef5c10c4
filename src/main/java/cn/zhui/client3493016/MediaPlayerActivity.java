/*
 * Plays one media source in a SurfaceView. onCreate finds the views and gives each listener the
 * activity, then creates the MediaPlayer and starts asynchronous preparation; PreparedListener is
 * called later, once the player is ready. The surface callbacks attach and detach the player's
 * display as the surface comes and goes. The listeners reach the player, views, scheduler and
 * handler through the static getters. The single-thread scheduler is for timed work off the main
 * thread, and the handler brings that work back to the main thread.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ImageUrls;
import unnamed.MediaCloseListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;

/** Plays a video (the extra "SourceID", a file or URL) with its elapsed and total time and a seek bar. */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer;
	private ImageView playPauseButton;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar progressBar;
	private ScheduledExecutorService scheduler;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		handler = new Handler();
		// One background thread for scheduled tasks; it lives until onDestroy shuts it down.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		playPauseButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new PreparedListener(this));
		try {
			// The source comes from the "SourceID" extra through ImageUrls. prepareAsync returns
			// at once, and if setDataSource or prepareAsync throws, only a toast is shown and the
			// player stays unprepared.
			mediaPlayer.setDataSource(ImageUrls.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, R.string.play_failed, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops pending and running scheduled tasks before the player is released, so none of them
		// touches a released player.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The display can be set only once the surface exists; before this point the player has
		// nowhere to draw.
		mediaPlayer.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The surface is gone, so the player is detached from it before the holder becomes
		// invalid.
		mediaPlayer.setDisplay(null);
	}

	/** Milliseconds as minutes and seconds, "mm:ss". */
	public static String formatTime(int millis) {
		// Example: 125000 ms gives 125000 / 60000 = 2 minutes and 125 % 60 = 5 seconds, so
		// "02:05". Minutes do not wrap at an hour, so 3700000 ms gives "61:40".
		return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return activity.playPauseButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}
}
