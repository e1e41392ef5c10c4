/*
 * Keeps the views of one feed row, including the block for the quoted post; the constructor does
 * not store its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a feed row. */
final class FeedViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView image;
	RelativeLayout quoteLayout;
	TextView quoteTitle;
	TextView quoteContent;
	ImageView quoteImage;
	TextView quoteInfo;
	TextView quoteExtraInfo;
	TextView footer;

	FeedViewHolder(FeedAdapter adapter, byte unused) {
	}
}
