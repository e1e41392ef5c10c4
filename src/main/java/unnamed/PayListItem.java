/*
 * Plain holder for one pay list row's label and logo index, read by PayListAdapter and
 * PayListClickListener.
 */
package unnamed;

import cn.zhui.client3493016.PaylistActivity;

public final class PayListItem {
	String label;
	int logoIndex;
	
	public PayListItem(PaylistActivity activity, String label, int logoIndex) {
		super();
		this.label=label;
		this.logoIndex=logoIndex;
	}
}
