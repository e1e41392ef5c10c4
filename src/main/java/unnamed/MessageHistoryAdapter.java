/*
 * Draws chat history rows from the messages list with an outgoing or an incoming layout, and draws
 * entries with messageId 0 as a load-more row. Real rows show avatar, text, send time and a goods
 * icon. An avatar click goes to ImageClickListener and a goods icon click to ImageClickHandler.
 * HistoryUpdater fills the list, and it either builds this adapter or points its messages at the
 * current list and notifies it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter
{
  BaseActivity activity;
  final WeShopMessageHistroyListView listView;
  /**
   * HistoryUpdater replaces this reference on later pages, so getCount and getView read whatever
   * list it last set.
   */
  ArrayList messages;
  private LayoutInflater inflater;
  /**
   * The avatar side comes from DensityUtil.dip2px for 48 and is used as both the width and the
   * height of every avatar load.
   */
  private int avatarSize;
  private int typeFirst = 0;
  private int typeOther = 1;

  public MessageHistoryAdapter(WeShopMessageHistroyListView paramWeShopMessageHistroyListView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.listView = paramWeShopMessageHistroyListView;
    this.activity = paramBaseActivity;
    this.messages = paramArrayList;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.avatarSize = DensityUtil.dip2px(paramBaseActivity, 48.0F);
  }

  @Override
  public final int getCount()
  {
    return this.messages.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.messages.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final int getItemViewType(int paramInt)
  {
    // Outgoing messages are type 0 and incoming ones type 1; with two view types the list recycles
    // a row only into one of the same direction, so a holder from chat_item_out never binds an
    // incoming message.
    return ((ChatMessage)this.messages.get(paramInt)).outgoing ? this.typeFirst : this.typeOther;
  }

  @Override
  public final int getViewTypeCount()
  {
    return 2;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ChatMessage localChatMessage = (ChatMessage)this.messages.get(paramInt);
    if (localChatMessage.messageId != 0L)
    {
      MessageHolder localMessageHolder;
      // Load-more rows carry no tag, so when one is recycled into a real message a fresh layout is
      // inflated.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMessageHolder = (MessageHolder)paramView.getTag();
      }
      else
      {
        localMessageHolder = new MessageHolder(this.listView);
        if (localChatMessage.outgoing)
          paramView = View.inflate(this.activity, R.layout.chat_item_out, null);
        else
          paramView = View.inflate(this.activity, R.layout.chat_item_in, null);
        localMessageHolder.timeView = ((TextView)paramView.findViewById(R.id.chat_time));
        localMessageHolder.avatar = ((ImageView)paramView.findViewById(R.id.chat_avatar));
        paramView.findViewById(R.id.chat_name);
        localMessageHolder.contentView = ((TextView)paramView.findViewById(R.id.chat_text));
        paramView.findViewById(R.id.chat_bubble);
        localMessageHolder.actionIcon = ((ImageView)paramView.findViewById(R.id.chat_goods));
        paramView.setTag(localMessageHolder);
      }
      this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, localChatMessage.avatar, this.avatarSize, this.avatarSize), localMessageHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      localMessageHolder.avatar.setOnClickListener(new ImageClickListener(this, localChatMessage));
      if ((localChatMessage.content != null) && (!localChatMessage.content.equals("")))
      {
        localMessageHolder.contentView.setVisibility(View.VISIBLE);
        // The text width is capped at half the screen width, e.g. 540 px on a 1080 px screen.
        localMessageHolder.contentView.setMaxWidth(this.activity.screenWidth * 1 / 2);
        localMessageHolder.contentView.setText(localChatMessage.content);
      }
      else
      {
        localMessageHolder.contentView.setVisibility(View.GONE);
      }
      // HistoryUpdater blanks sendTime for messages under 20 minutes apart, and an empty value
      // hides the time line.
      if (localChatMessage.sendTime.equals(""))
      {
        localMessageHolder.timeView.setVisibility(View.GONE);
      }
      else
      {
        localMessageHolder.timeView.setVisibility(View.VISIBLE);
        localMessageHolder.timeView.setText(localChatMessage.sendTime);
      }
      // A goodsId of 0 hides the goods icon; any other id lets the icon open the goods panel for
      // that id.
      if (localChatMessage.goodsId == 0L)
      {
        localMessageHolder.actionIcon.setVisibility(View.GONE);
      }
      else
      {
        localMessageHolder.actionIcon.setVisibility(View.VISIBLE);
        localMessageHolder.actionIcon.setOnClickListener(new ImageClickHandler(this, localChatMessage));
      }
    }
    else
    {
      // Placeholder entry: "load more" row, which only loads when no load is running
      paramView = this.inflater.inflate(R.layout.list_more_row, null);
      // Only the progress spinner stays visible; every other part of the row is hidden.
      paramView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
      paramView.findViewById(R.id.clist_item_image).setVisibility(View.GONE);
      paramView.findViewById(R.id.item_arrow).setVisibility(View.GONE);
      paramView.findViewById(R.id.clist_item_loading).setVisibility(View.GONE);
      paramView.findViewById(R.id.item_time).setVisibility(View.GONE);
      paramView.findViewById(R.id.clist_item_button).setVisibility(View.GONE);
      paramView.findViewById(R.id.clist_item_title).setVisibility(View.GONE);
      if (!WeShopMessageHistroyListView.isLoading(this.listView))
        paramView.setOnClickListener(new ReloadClickListener2(this));
    }
    return paramView;
  }
}
