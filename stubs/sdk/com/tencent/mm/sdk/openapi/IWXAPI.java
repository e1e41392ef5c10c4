/*
 * Stand-in for the WeChat SDK's API object, which no registry serves: only what the share screen
 * asks. Whether WeChat is installed is the setting "wechat" in prefs "settings" (default: not).
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();
}
