/*
 * An ImageView that always crops its picture to fill and, when asked, measures itself square.
 */
package cn.zhui.client3493016.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's image, square when asked: its height follows its width. */
public class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec for both sides gives the height the same constraint as the width,
		// so a cell in a grid column stays square.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
