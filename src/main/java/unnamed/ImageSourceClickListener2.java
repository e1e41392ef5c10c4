/*
 * Opens ImageViewDialogActivity for a forwarded item's image by passing its URL as the "SourceID"
 * extra; DetailBinder attaches it to the forwarded image view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ImageViewDialogActivity;

final class ImageSourceClickListener2
	implements View.OnClickListener
{
	private DetailBinder binder;
	private DetailItem item;

	ImageSourceClickListener2(DetailBinder binder, DetailItem item)
	{
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(binder.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		binder.activity.startActivity(intent);
	}
}
