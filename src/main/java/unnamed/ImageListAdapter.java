/*
 * Supplies full-width image rows from a list of URL strings. Each row is inflated once, and its
 * ImageView is sized and kept in the row tag. Every bind then requests the image for its position
 * at exactly the size the view displays.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

import java.util.List;

public final class ImageListAdapter extends BaseAdapter {
	
	private WeShopDetailPageView owner;
	private List urls;
	private LayoutInflater inflater;

	public ImageListAdapter(WeShopDetailPageView owner, List imageUrls) {
    	this.owner = owner;
		urls = imageUrls;
    	inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(owner));
	}

	public final int getCount() {
		return urls.size();
	}

	public final Object getItem(int position) {
		return urls.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * The tag holds the ImageView itself rather than a holder, because that is the only part of
	 * the row read on later binds.
	 */
	public final View getView(int position, View contentView, ViewGroup group) {
		ImageView imageView;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.list_item_weshop_scrollable_image_view, null);
			imageView = (ImageView) contentView.findViewById(R.id.scrollableImageView);
			// full screen width, height at a 0.739 ratio
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(owner).screenWidth;
			// Integer math: a screenWidth of 1080 gives 1080 * 739 / 1000 = 798 pixels.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(owner).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			contentView.setTag(imageView);
		}
		else {
			imageView = (ImageView) contentView.getTag();
		}
		// This runs on every bind, including recycled rows, so a reused view gets the new
		// position's image; the URL, the placeholder and the view all use the same width and
		// height.
		WeShopDetailPageView.getActivity(owner).imageLoader.loadImageWithPlaceholder(WeShopDetailPageView.getActivity(owner), ImageUrls.getImageUrl(WeShopDetailPageView.getActivity(owner), (String) urls.get(position),
				WeShopDetailPageView.getActivity(owner).screenWidth, WeShopDetailPageView.getActivity(owner).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(owner).defaultImage, WeShopDetailPageView.getActivity(owner).screenWidth, WeShopDetailPageView.getActivity(owner).screenWidth * 739 / 1000, null, 0);
		return contentView;
	}

}
