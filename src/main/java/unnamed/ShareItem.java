/*
 * One share target: its icon resource, its label and its type, the type being sent to the server
 * as sharetype.
 */
package unnamed;

import cn.zhui.client3493016.ShareActivity;

public final class ShareItem {
	Integer iconRes;
	String label;

	int type;

	public ShareItem(ShareActivity shareActivity, Integer iconRes, String label,
			int type) {
		this.iconRes = iconRes;
		this.label = label;
		this.type = type;
	}
}
