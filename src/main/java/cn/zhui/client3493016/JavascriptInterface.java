/*
 * Exposes openAction to page scripts. Calls arrive on a WebView background thread, so the work is
 * posted to the activity's main-thread handler before ActionRouter opens the action.
 */
package cn.zhui.client3493016;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.ImageUrls;

/** The web app's bridge, "zhuievent" in its scripts: a page opens one of the app's actions, given as JSON. */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only methods with this annotation are reachable from script on API 17 and above.
	 */
	@android.webkit.JavascriptInterface
	public void openAction(final String json) {
		activity.handler.post(new Runnable() {
			public void run() {
				try {
					// Malformed JSON is only logged, and the page gets no error back.
					ActionRouter.route(activity, new ActionItem(new JSONObject(json)), null);
				} catch (JSONException e) {
					ImageUrls.log(e.toString());
				}
			}
		});
	}
}
