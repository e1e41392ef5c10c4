/*
 * Stand-in for the Baidu map SDK's engine (the SDK is not served). No key service is reached: init
 * only checks the network, and tells the listener when there is none.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {
	public static final int ERROR_NETWORK_CONNECT = 2;
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
			return false;
		}
		return true;
	}
}
