/*
 * Holds one key and one value string; the ActionView argument is not stored.
 */
package unnamed;

import cn.zhui.client3493016.view.ActionView;

public final class ActionTextPair {
	public String key;
	public String value;

	public ActionTextPair(ActionView actionView, String key, String value) {
		this.key = key;
		this.value = value;
	}
}
