/*
 * Opens ImageViewDialogActivity for a feed entry's own image, passing the entry's image value as
 * the SourceID extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ImageViewDialogActivity;

final class FeedImageClickListener
  implements View.OnClickListener
{
  private FeedAdapter adapter;
  private FeedItem item;

  FeedImageClickListener(FeedAdapter paramFeedAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramFeedAdapter;
    this.item = paramFeedItem;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.image);
    this.adapter.activity.startActivity(localIntent);
  }
}
