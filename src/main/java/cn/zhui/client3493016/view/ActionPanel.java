/*
 * A GridView whose show and hide switch between visible and gone, so a hidden panel takes no
 * layout space.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The image viewer's panel of actions, shown on demand. */
public class ActionPanel extends GridView {
	public ActionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
