/*
 * Runs on the UI thread to build the full-screen advert overlay. It sets the content view, then
 * creates a centred vertical layout in the advert's background colour and adds it to the advert
 * container. Click types 0 and 1 get an image loaded asynchronously by IconLoadTask2, which later
 * opens the load latch. Any other type opens the latch at once, so AdvPopupRunnable does not wait
 * on an advert that is not drawn.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3493016.PhoneGap;

final class AdvLayoutRunnable implements Runnable {
	final AdvPopupRunnable parent;
	
	AdvLayoutRunnable(AdvPopupRunnable parent) {
		super();
		this.parent=parent;
	}

	@Override
	public final void run() {
		parent.activity.setContentView(PhoneGap.getContentView(parent.activity));
		parent.activity.advLayout = new LinearLayout(parent.activity);
		parent.activity.advLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		parent.activity.advLayout.setGravity(Gravity.CENTER);
		parent.activity.advLayout.setOrientation(LinearLayout.VERTICAL);
		parent.activity.advLayout.setBackgroundColor(parent.activity.advert.backgroundColor);
		// Touching anywhere on the overlay dismisses the advert early.
		if(parent.activity.advert.closeOnTouch)
			parent.activity.advLayout.setOnTouchListener(new AdvTouchListener(this));
		switch (parent.activity.advert.clickType) {
		case 0:
		case 1:
			parent.activity.advImage = new ImageView(parent.activity);
			parent.activity.advImage.setLayoutParams(new ViewGroup.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			parent.activity.advLayout.addView(parent.activity.advImage);
			PhoneGap.getAdvContainer(parent.activity).addView(parent.activity.advLayout);

			// 加载图片并且显示
			IconLoadTask2 ilt = new IconLoadTask2(parent.activity, parent.activity, parent.activity.advImage,
					parent.activity.advert.actions);
			ilt.execute(new String[]{parent.activity.advert.imageUrl});
			break;
		default:
			PhoneGap.getLoadLatch().countDown();
		}
	}

}
