/*
 * Stand-in for the push service that the notification settings start in "socket" mode; the push
 * server it would hold a connection to is not to be had, so it only runs as a plain service.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
