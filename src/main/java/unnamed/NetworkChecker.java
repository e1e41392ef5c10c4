/*
 * check() asks ConnectivityManager for the active network and returns true only when one exists
 * and is connected; otherwise it shows a short toast and returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client3493016.R;

/** Tells whether the network can be used, and says so when it cannot. */
final class NetworkChecker {
	private final Activity activity;

	NetworkChecker(Activity activity) {
		this.activity = activity;
	}

	boolean check() {
		// With no active network this is null, which counts as offline.
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected())
			return true;
		Toast.makeText(activity, R.string.ProcessFailedError, Toast.LENGTH_SHORT).show();
		return false;
	}
}
