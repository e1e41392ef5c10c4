/*
 * Shows the image named by the "SourceID" extra in a dialog layout and opens the full viewer when
 * the image is tapped.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.ImageUrls;
import unnamed.OpenImageViewerClickListener;

/** A tapped image (the extra "SourceID") in a dialog; a tap on it opens the full image viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = (ImageView) findViewById(R.id.dialog_image);
		// The URL asks for size 0 by 0, as the full viewer does, while the loader is given 280 by
		// 280 for display.
		new ImageLoader(this).loadImage(this, ImageUrls.getImageUrl(this, sourceId, 0, 0), image, 280, 280, null, 0);
		image.setOnClickListener(new OpenImageViewerClickListener(this));
	}

	/**
	 * Lets the click listener read the same id, so the viewer opens the same image.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
