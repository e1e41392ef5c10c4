/*
 * Clips its drawing to a circle, then lets ImageView draw the picture inside that clip.
 */
package cn.zhui.client3493016.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image clipped to the circle that fits the view, as avatars show. */
public class RoundImageView extends ImageView {
	private final Path circle = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		// The path is rebuilt on every draw so it follows size changes. A 100 by 60 view gets a
		// circle of radius 30 centred at (50, 30), which cuts off the sides.
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(circle);
		super.onDraw(canvas);
	}
}
