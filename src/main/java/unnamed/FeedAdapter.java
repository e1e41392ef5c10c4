/*
 * Binds person feed entries to list rows. A row can show an avatar, a name, content, either an
 * image or a quoted block, and a footer. Each part is shown only when its text is non-empty and
 * hidden otherwise, so a reused row never keeps another entry's state. Image clicks open
 * ImageViewDialogActivity through the two image listeners, and the row itself is clickable with
 * the entry's action. Rows are inflated from person_feed_item and reused through a FeedViewHolder
 * stored in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.PersonDetailPageView;

import java.util.ArrayList;

public final class FeedAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  public FeedAdapter(PersonDetailPageView paramPersonDetailPageView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    // The inflater is taken from the activity, so rows are inflated with the activity's context.
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FeedItem localFeedItem = (FeedItem)this.items.get(paramInt);
    // A null entry skips all binding and returns the passed-in view unchanged.
    if (localFeedItem != null)
    {
      FeedViewHolder localFeedViewHolder;
      // The instanceof check makes a recycled view whose tag holds another type get a fresh
      // inflation.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof FeedViewHolder)))
      {
        localFeedViewHolder = (FeedViewHolder)paramView.getTag();
      }
      else
      {
        // The holder is filled with all eleven sub-views only once, when the row is inflated.
        paramView = this.inflater.inflate(R.layout.person_feed_item, null);
        localFeedViewHolder = new FeedViewHolder(this, (byte)0);
        localFeedViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.feed_avatar));
        localFeedViewHolder.name = ((TextView)paramView.findViewById(R.id.feed_name));
        localFeedViewHolder.content = ((TextView)paramView.findViewById(R.id.feed_content));
        localFeedViewHolder.image = ((ImageView)paramView.findViewById(R.id.feed_image));
        localFeedViewHolder.quoteLayout = ((RelativeLayout)paramView.findViewById(R.id.feed_quote));
        localFeedViewHolder.quoteTitle = ((TextView)paramView.findViewById(R.id.feed_quote_title));
        localFeedViewHolder.quoteContent = ((TextView)paramView.findViewById(R.id.feed_quote_content));
        localFeedViewHolder.quoteImage = ((ImageView)paramView.findViewById(R.id.feed_quote_image));
        localFeedViewHolder.footer = ((TextView)paramView.findViewById(R.id.feed_footer));
        localFeedViewHolder.quoteInfo = ((TextView)paramView.findViewById(R.id.feed_quote_info));
        localFeedViewHolder.quoteExtraInfo = ((TextView)paramView.findViewById(R.id.feed_quote_extra_info));
        paramView.setTag(localFeedViewHolder);
      }
      // Each text field is compared with equals, so entries must carry empty strings, not null,
      // for missing parts.
      if (!localFeedItem.avatar.equals(""))
      {
        localFeedViewHolder.avatar.setVisibility(View.VISIBLE);
        // The same pixel size goes to both the image URL and the loader, so the two get the same
        // width and height.
        int size = DensityUtil.dip2px(this.activity, 32.0F);
        this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, localFeedItem.avatar, size, size), localFeedViewHolder.avatar, this.activity.defaultImage, size, size, null, 0);
      }
      else
      {
        localFeedViewHolder.avatar.setVisibility(View.GONE);
      }
      if (!localFeedItem.name.equals(""))
      {
        localFeedViewHolder.name.setVisibility(View.VISIBLE);
        localFeedViewHolder.name.setText(localFeedItem.name);
      }
      else
      {
        localFeedViewHolder.name.setVisibility(View.GONE);
      }
      if (!localFeedItem.content.equals(""))
      {
        localFeedViewHolder.content.setVisibility(View.VISIBLE);
        localFeedViewHolder.content.setText(localFeedItem.content);
      }
      else
      {
        localFeedViewHolder.content.setVisibility(View.GONE);
      }
      // An entry's own image wins over a quote: the quoted block is shown only when image is empty
      // and quote is not null.
      if (!localFeedItem.image.equals(""))
      {
        localFeedViewHolder.image.setVisibility(View.VISIBLE);
        localFeedViewHolder.quoteLayout.setVisibility(View.GONE);
        int size = DensityUtil.dip2px(this.activity, 150.0F);
        this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, localFeedItem.image, size, size), localFeedViewHolder.image, this.activity.defaultImage, size, size, null, 0);
        // The listener is replaced on every bind, so a reused row opens this entry's image.
        localFeedViewHolder.image.setOnClickListener(new FeedImageClickListener(this, localFeedItem));
      }
      else if (localFeedItem.quote == null)
      {
        // With neither an image nor a quote, both areas are hidden.
        localFeedViewHolder.quoteLayout.setVisibility(View.GONE);
        localFeedViewHolder.image.setVisibility(View.GONE);
      }
      else
      {
        localFeedViewHolder.quoteLayout.setVisibility(View.VISIBLE);
        localFeedViewHolder.image.setVisibility(View.GONE);
        if (localFeedItem.quote != null)
        {
          FeedExtra localFeedExtra = localFeedItem.quote;
          // The quote's title, content and image follow the same rule as the entry's own fields.
          if (!localFeedExtra.title.equals(""))
          {
            localFeedViewHolder.quoteTitle.setVisibility(View.VISIBLE);
            localFeedViewHolder.quoteTitle.setText(localFeedExtra.title);
          }
          else
          {
            localFeedViewHolder.quoteTitle.setVisibility(View.GONE);
          }
          if (!localFeedExtra.content.equals(""))
          {
            localFeedViewHolder.quoteContent.setVisibility(View.VISIBLE);
            localFeedViewHolder.quoteContent.setText(localFeedExtra.content);
          }
          else
          {
            localFeedViewHolder.quoteContent.setVisibility(View.GONE);
          }
          if (!localFeedExtra.image.equals(""))
          {
            localFeedViewHolder.quoteImage.setVisibility(View.VISIBLE);
            int size = DensityUtil.dip2px(this.activity, 150.0F);
            this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, localFeedExtra.image, size, size), localFeedViewHolder.quoteImage, this.activity.defaultImage, size, size, null, 0);
            // A click on the quote image opens the quoted image, not the entry's own.
            localFeedViewHolder.quoteImage.setOnClickListener(new FeedExtraImageClickListener(this, localFeedExtra));
          }
          else
          {
            localFeedViewHolder.quoteImage.setVisibility(View.GONE);
          }
          // Both info lines are filled whenever the quote is shown, each prefixed by its resource
          // label, even when the info text is empty.
          localFeedViewHolder.quoteInfo.setText(this.activity.getString(R.string.feed_quote_info) + localFeedExtra.info);
          localFeedViewHolder.quoteExtraInfo.setText(this.activity.getString(R.string.feed_quote_extra_info) + localFeedExtra.extraInfo);
        }
      }
      if (!localFeedItem.footer.equals(""))
      {
        localFeedViewHolder.footer.setVisibility(View.VISIBLE);
        localFeedViewHolder.footer.setText(localFeedItem.footer);
      }
      else
      {
        localFeedViewHolder.footer.setVisibility(View.GONE);
      }
      // Touch, background, clickability and click action are set again on each bind because the
      // row may be recycled.
      paramView.setOnTouchListener(new FeedTouchListener(this));
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.list_row_bg));
      paramView.setClickable(true);
      // A row click passes the entry's action, together with the activity, to
      // TemplateItemClickListener.
      paramView.setOnClickListener(new TemplateItemClickListener(this.activity, localFeedItem.action));
    }
    return paramView;
  }
}
