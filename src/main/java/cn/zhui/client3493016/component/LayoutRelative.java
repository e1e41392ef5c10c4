package cn.zhui.client3493016.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The container that a screen's view is put in when it opens inside another screen. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}
}
