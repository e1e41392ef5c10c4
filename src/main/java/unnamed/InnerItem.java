/*
 * A serializable pair of a tab flag and an action group, both set by the constructor and read
 * through public fields.
 */
package unnamed;

import java.io.Serializable;

/** The group an action was opened from; its actions show as tabs when showTabs is set. */
public class InnerItem implements Serializable {
	public boolean showTabs;
	public ActionGroup group;

	public InnerItem(boolean showTabs, ActionGroup group, ActionItem current) {
		this.showTabs = showTabs;
		this.group = group;
	}
}
