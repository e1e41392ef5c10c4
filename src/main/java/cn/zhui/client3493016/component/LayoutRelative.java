package cn.zhui.client3493016.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A container that a screen's view can be shown in, in place of a new screen. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
