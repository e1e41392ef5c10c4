package cn.zhui.client3493016.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The photo of a friend's activity row. */
public class LayoutImageView extends ImageView {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
