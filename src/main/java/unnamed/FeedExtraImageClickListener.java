/*
 * Opens ImageViewDialogActivity for a quoted block's image, passing the quote's image value as the
 * SourceID extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.ImageViewDialogActivity;

final class FeedExtraImageClickListener
  implements View.OnClickListener
{
  private FeedAdapter adapter;
  private FeedExtra extra;

  FeedExtraImageClickListener(FeedAdapter paramFeedAdapter, FeedExtra paramFeedExtra)
  {
    this.adapter = paramFeedAdapter;
    this.extra = paramFeedExtra;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.extra.image);
    this.adapter.activity.startActivity(localIntent);
  }
}
