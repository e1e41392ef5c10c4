/*
 * Rebuilds its children on every call, laying the images out in rows of three square cells and
 * loading each one through the activity's image loader with its placeholder.
 */
package cn.zhui.client3493016.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3493016.BaseActivity;
import unnamed.ImageUrls;

import java.util.ArrayList;

/** Shows the photos of a list of image URLs as a grid, three to a row. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, ArrayList urls) {
		removeAllViews();
		// Each cell is a quarter of the screen width, so a 1080-pixel screen gives 270-pixel cells
		// and three cells leave a quarter of the width free.
		int size = activity.screenWidth / 4;
		LinearLayout row = null;
		for (int i = 0; i < urls.size(); i++) {
			// A new row starts at indexes 0, 3 and 6, so seven URLs give rows of 3, 3 and 1.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(2, 2, 2, 2);
			row.addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImageWithPlaceholder(activity, ImageUrls.getImageUrl(activity, (String) urls.get(i), size, size), image,
					activity.defaultImage, size, size, null, 0);
		}
	}
}
