/*
 * Pairs a row label with an action type; OptionListAdapter uses the type as the row id and to pick
 * the row's click listener.
 */
package unnamed;

import cn.zhui.client3493016.OptionListActivity;

public final class OptionItem {
	String label = "";
	int type = 0;

	/**
	 * The activity argument is not stored.
	 */
	public OptionItem(OptionListActivity act, String itemLabel, int actionType) {
		label = itemLabel;
		type = actionType;
	}
}
