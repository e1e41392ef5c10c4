/*
 * Binds last-message summaries to rows that show avatar, title, unread badge, content summary and
 * formatted time, and makes each bound row clickable through MessageClickListener. A recycled row
 * is reused when its tag holds a LastMessageHolder. Otherwise a new row is inflated and its views
 * are cached in a new holder set as the tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastMessageAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * This is the same list passed to the base adapter; getCount and getItem read it directly, so
   * summaries appended to it show after notifyDataSetChanged.
   */
  private List items;
  private WeShopMessageLastListView listView;

  public LastMessageAdapter(WeShopMessageLastListView paramWeShopMessageLastListView, BaseActivity paramBaseActivity, ItemProvider paramItemProvider, List paramList)
  {
    super(paramBaseActivity, paramItemProvider, paramList);
    this.listView = paramWeShopMessageLastListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.items = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The item id is simply the position.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MessageSummary localMessageSummary = (MessageSummary)this.items.get(paramInt);
    // Rows with id 0 are not bound; they get an empty view.
    if (((MessageSummary)this.items.get(paramInt)).id != 0L)
    {
      LastMessageHolder localLastMessageHolder;
      // The empty View drawn for an id-0 row has no tag, so it is never taken as a holder; a fresh
      // row is inflated in its place.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localLastMessageHolder = (LastMessageHolder)paramView.getTag();
      }
      else
      {
        paramView = this.inflater.inflate(R.layout.message_last_item, null);
        localLastMessageHolder = new LastMessageHolder(this.listView);
        localLastMessageHolder.avatar = ((ImageView)paramView.findViewById(R.id.feed_avatar));
        localLastMessageHolder.titleView = ((TextView)paramView.findViewById(R.id.conv_title));
        localLastMessageHolder.badgeView = ((TextView)paramView.findViewById(R.id.conv_badge));
        localLastMessageHolder.summaryView = ((TextView)paramView.findViewById(R.id.conv_summary));
        localLastMessageHolder.timeView = ((TextView)paramView.findViewById(R.id.conv_time));
        paramView.setTag(localLastMessageHolder);
      }
      localLastMessageHolder.titleView.setText(localMessageSummary.title);
      // For the unread badge, 0 hides it but keeps its space (INVISIBLE), and counts above 99 are
      // capped in text: 150 shows "99+" and 7 shows "7".
      if (localMessageSummary.unreadCount == 0)
      {
        localLastMessageHolder.badgeView.setVisibility(View.INVISIBLE);
      }
      else
      {
        localLastMessageHolder.badgeView.setVisibility(View.VISIBLE);
        if (localMessageSummary.unreadCount > 99)
          localLastMessageHolder.badgeView.setText("99+");
        else
          localLastMessageHolder.badgeView.setText("" + localMessageSummary.unreadCount);
      }
      localLastMessageHolder.summaryView.setText(localMessageSummary.content);
      // Cleared first because a recycled row would otherwise keep the previous summary's time when
      // this one has none or fails to parse.
      localLastMessageHolder.timeView.setText("");
      try
      {
        // Time text is set only for a non-empty value that parses. Otherwise the view stays empty.
        if ((localMessageSummary.time != null) && (!localMessageSummary.time.equals("")))
        {
          // The time is parsed with one format from the list view and shown with another; a
          // ParseException is only printed.
          localLastMessageHolder.timeView.setText(WeShopMessageLastListView.getDisplayFormat(this.listView).format(WeShopMessageLastListView.getParseFormat(this.listView).parse(localMessageSummary.time)));
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
      }
      this.activity.imageLoader.loadImage(this.activity, ImageUrls.getImageUrl(this.activity, localMessageSummary.avatar, 0, 0), localLastMessageHolder.avatar, 0, 0, null, 0);
      // A new listener is attached on every bind so a recycled row opens the summary it now shows.
      paramView.setOnClickListener(new MessageClickListener(this, localMessageSummary));
    }
    else
      paramView = new View(this.activity);
    return paramView;
  }
}
