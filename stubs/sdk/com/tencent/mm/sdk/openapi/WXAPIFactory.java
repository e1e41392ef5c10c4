/* Stand-in for the WeChat SDK's factory: its API answers from the setting "wechat" in prefs "settings". */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
	/**
	 * Takes only the context, while the WeChat SDK's createWXAPI also takes the app's id.
	 */
	public static IWXAPI createWXAPI(final Context context) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("wechat", false);
			}
		};
	}
}
