/*
 * Map SDK general listener that logs network and permission callbacks with their codes. Every
 * network-state callback shows the generic failure toast. A permission state of 0 also shows it
 * and sets the application's mapAuthorized flag to false.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3493016.MyApplication;
import cn.zhui.client3493016.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int paramInt) {
		ImageUrls.logDebug(
				"MyGeneralListener",
				"onGetNetworkState error is "
						+ paramInt);
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance
						.getString(R.string.ProcessFailedError), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public final void onGetPermissionState(int paramInt) {
		ImageUrls.logDebug(
				"MyGeneralListener",
				"onGetPermissionState error is "
						+ paramInt);
		if (paramInt == 0) {
			Toast.makeText(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance
							.getString(R.string.ProcessFailedError), Toast.LENGTH_LONG)
					.show();
			MyApplication.instance.mapAuthorized = false;
		}
	}
}
