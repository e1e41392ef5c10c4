package cn.zhui.client3493016.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container that an opener task embeds a loaded view in. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
