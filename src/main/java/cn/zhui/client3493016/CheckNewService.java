/*
 * A started service that polls the server for a message count. onStartCommand runs the check at
 * once; the check does the request on a new thread and then re-posts itself after the configured
 * interval, so one chain of checks runs until onDestroy removes it. A count higher than the last
 * one stored in MyApplication.messageCount raises a notification, unless the current hour falls in
 * the quiet hours from the preferences.
 */
package cn.zhui.client3493016;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AppConfig;
import unnamed.HttpUtil;
import unnamed.ImageUrls;

/**
 * Checks the server for new messages in the background at the chosen interval, and tells of them
 * in a notification outside the quiet hours.
 */
public class CheckNewService extends Service {
	/**
	 * Built when the service is constructed on the main thread, so posted checks run there and
	 * each one starts its own worker thread.
	 */
	private Handler handler = new Handler();
	private Runnable check = new Runnable() {
		public void run() {
			new Thread(new Runnable() {
				public void run() {
					checkNew();
				}
			}).start();
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Drops a pending delayed check, so a new start runs one now rather than queueing another.
		handler.removeCallbacks(check);
		handler.post(check);
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void checkNew() {
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client3493016_preferences", MODE_PRIVATE);
		try {
			int count = HttpUtil.request(this, AppConfig.getServerUrl(this, "") + "/app/CheckNew." + AppConfig.pageSuffix + "?" + AppConfig.getCommonParams(this),
					0, false, true).getInt("Count");
			// Notifies only on an increase. For example, 5 after 3 notifies, while 3 after 5 does
			// not. The preference strings must parse as integers, or the exception skips this
			// check.
			if (count > MyApplication.messageCount && !isQuietHour(Integer.parseInt(prefs.getString("starttime", "22")),
					Integer.parseInt(prefs.getString("endtime", "8")), Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
				notifyMessages(count, prefs.getBoolean("vibrate", true));
			// Stored even when no notification was shown, so the next check compares against this
			// count.
			MyApplication.messageCount = count;
		} catch (Exception e) {
			ImageUrls.log("check for new messages: " + e);
		}
		// The interval is in minutes, default 15, which is 900000 ms. This runs even after a
		// failed request, so polling continues.
		handler.postDelayed(check, Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
	}

	/** Whether the hour falls between the start and the end of the quiet hours, which may pass midnight; equal ones are none. */
	static boolean isQuietHour(int start, int end, int hour) {
		// For a 22-to-8 window, hours 23 and 7 are quiet and hour 8 is not. For 9 to 17, hour 12
		// is quiet.
		return start < end ? hour >= start && hour < end : start > end && (hour >= start || hour < end);
	}

	private void notifyMessages(int count, boolean vibrate) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android O on, a notification needs a channel; creating an existing channel again
		// does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("messages", getString(R.string.new_messages_channel), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, "messages");
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.new_messages, count))
				.setAutoCancel(true).setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, main.class), PendingIntent.FLAG_IMMUTABLE));
		if (vibrate)
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		// The id is fixed at 1, so a newer notification replaces the previous one.
		manager.notify(1, builder.build());
	}
}
