/*
 * List adapter for the detail page's repost or comment rows; the list may also hold
 * SectionTitleItem rows. Ordinary rows have an empty section title, reuse a row view tagged with
 * its holder and bind avatar, nick and content. A section title row is inflated fresh on every
 * call, shows only its title and starts loading more items when clicked.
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
import cn.zhui.client3493016.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter
{
	final WeiboDetailPageView pageView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Callers share this raw list: the switch tasks and DetailBinder append a SectionTitleItem to
	 * it after building the adapter.
	 */
	ArrayList items;

	public WeiboDetailAdapter(WeiboDetailPageView pageView, BaseActivity activity, ArrayList items)
	{
		this.pageView = pageView;
		this.activity = activity;
		// The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int index)
	{
		return items.get(index);
	}

	@Override
	public final long getItemId(int index)
	{
		return 0L;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group)
	{
		DetailItem item = (DetailItem)items.get(index);

		// A non-null item with an empty section title is an ordinary row. Any other item goes to
		// the SectionTitleItem check; an item that matches neither gets back the passed view
		// unchanged.
		if (item != null
				&& item.sectionTitle.equals(""))
		{
			// A recycled view is reused only if it carries an ItemViewHolder2 tag; title rows have
			// no tag, so they are never reused here.
			if (view == null
					|| view.getTag() == null
					|| !(view.getTag() instanceof ItemViewHolder2))
			{
				ItemViewHolder2 holder = new ItemViewHolder2(this);
				view = inflater.inflate(R.layout.dlg_weibo_forward_list_item, null);
				holder.avatar = ((ImageView)view.findViewById(R.id.DlgAvatar));
				holder.nick = ((TextView)view.findViewById(R.id.DlgNick));
				holder.content = ((TextView)view.findViewById(R.id.DlgItemTxt));
				view.findViewById(R.id.DlgSectionTitle).setVisibility(View.GONE);
				view.setTag(holder);
			}

			ItemViewHolder2 holder = (ItemViewHolder2)view.getTag();

			// Every bind sets each part's visibility, because a recycled view may still show the
			// previous row's state.
			if (!item.user.smallAvatarUrl.equals(""))
			{
				holder.avatar.setVisibility(View.VISIBLE);

				// 32 dp in pixels sizes both the URL and the load.
				int _width = DensityUtil.dip2px(activity, 32f);

				activity.imageLoader.loadImageWithPlaceholder(activity,
                      ImageUrls.getImageUrl(activity, item.user.smallAvatarUrl, _width, _width),
                      holder.avatar,
                      activity.defaultImage,
                      _width,
                      _width,
                      null,
                      0);

				holder.avatar.setOnClickListener(new AvatarClickListener(activity, item));
			}
			else
			{
				holder.avatar.setVisibility(View.GONE);
			}

			if (!item.user.nick.equals(""))
			{
				holder.nick.setVisibility(View.VISIBLE);
				holder.nick.setText(item.user.nick);

				holder.nick.setOnClickListener(new AvatarClickListener(activity, item));
			}
			else
			{
				holder.nick.setVisibility(View.GONE);
			}

			if (item.contentParts != null && item.contentParts.size() != 0)
			{
				holder.content.setVisibility(View.VISIBLE);

				WeiboDetailPageView.showContent(pageView, item.contentParts, holder.content);
			}
			else
			{
				holder.content.setVisibility(View.GONE);
			}
		}
		else if (item instanceof SectionTitleItem)
		{
			// Title rows are inflated anew every time and left untagged, so they never pass the
			// reuse check above.
			view = inflater.inflate(R.layout.dlg_weibo_forward_list_item, null);
			TextView sectionTileView = (TextView)view.findViewById(R.id.DlgSectionTitle);
			sectionTileView.setTextColor(pageView.getResources().getColor(R.color.dark_gray));
			sectionTileView.setVisibility(View.VISIBLE);
			view.findViewById(R.id.DlgAvatar).setVisibility(View.GONE);
			view.findViewById(R.id.DlgNick).setVisibility(View.GONE);
			view.findViewById(R.id.DlgItemTxt).setVisibility(View.GONE);
			sectionTileView.setText(item.sectionTitle);

			view.setOnClickListener(new RetryLoadListener(this));
		}

		return view;
	}
}
