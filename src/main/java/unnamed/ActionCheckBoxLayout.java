/*
 * Inflates the checkbox layout into this LinearLayout and exposes its single CheckBox as a public
 * field for callers to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ActionView;

public final class ActionCheckBoxLayout extends LinearLayout {
	public CheckBox checkBox;

	public ActionCheckBoxLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox, this);
		this.checkBox = (CheckBox) this.findViewById(R.id.chkTopicSubscribed);
	}
}
