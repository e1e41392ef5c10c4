/*
 * Starts ShareActivity for the bound detail. It passes the page's action item, a title made by
 * formatting the ShareTitle string with the author's nick, the item's image URL and a description
 * built from its content parts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.ShareActivity;
import cn.zhui.client3493016.view.WeiboDetailPageView;

import java.util.Iterator;

final class ShareClickListener3
	implements View.OnClickListener
{
	private DetailBinder binder;

	ShareClickListener3(DetailBinder binder)
	{
		this.binder = binder;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(binder.activity, ShareActivity.class);

		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(binder.pageView));

		intent.putExtra("Title",
										String.format(WeiboDetailPageView.getActivity(binder.pageView).getString(R.string.ShareTitle),
																	new Object[] {
																		binder.detail.item.user.nick}));

		// Without an image, an empty string is sent rather than leaving the extra out.
		if (binder.detail.item.image != null)
			intent.putExtra("ImageURL", binder.detail.item.image.url);
		else
			intent.putExtra("ImageURL", "");

		// The description joins every part's text in order with nothing between them; parts "Hi "
		// and "there" give "Hi there".
		StringBuffer buffer = new StringBuffer();
		Iterator iterator = binder.detail.item.contentParts.iterator();

		while (iterator.hasNext())
		{
			DescriptionPart part = (DescriptionPart)iterator.next();

			buffer.append(part.text);
		}

		intent.putExtra("Description", buffer.toString());

		WeiboDetailPageView.getActivity(binder.pageView).startActivity(intent);
	}
}
