/* Stand-in for the Baidu map SDK's listener of network and key checks (the SDK is not served). */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int state);

	void onGetPermissionState(int state);
}
