package cn.zhui.client3493016.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The container that an opener task adds a view to, in place of opening a screen. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}
}
