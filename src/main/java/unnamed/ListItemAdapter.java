/*
 * Binds product items to list rows that show an optional icon, HTML title and summary. Rows reuse
 * a view holder stored in the row's tag, and each bind attaches a click listener that routes the
 * item's action. The items list is a field that ListUpdateRunnable replaces before calling
 * notifyDataSetChanged, so the count and rows always reflect the latest list.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter {
	/**
	 * Read by ListItemClickListener to get the context for routing.
	 */
	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	@SuppressWarnings("rawtypes")
	List items;
	@SuppressWarnings("rawtypes")
	public ListItemAdapter(MListView listView,BaseActivity activity,ItemProvider provider,List data)
	{
		super(activity,provider,data);
		this.listView = listView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = data;
		
	}
	@Override
	public final  int getCount()
	{
		return items.size();
	}
	@Override
	public final Object getItem(int i)
	{
		return items.get(i);
	}
	@Override
	public final long getItemId(int i)
	{
		// Item ids are simply row positions.
		return i;
	}

	@Override
	protected final View getItemView(int index, View convertView, ViewGroup parent)
	{
		ListItemViewHolder viewHolder;  
		
		ProductItem item = (ProductItem)items.get(index);
	
		// A new row is inflated and its subviews are looked up once; reused rows get their holder
		// back from the tag.
		if (convertView == null) {  
			viewHolder = new ListItemViewHolder(listView);  	  	
			convertView = inflater.inflate(R.layout.listitemdata, null);  	  			 
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.icon);  
			viewHolder.title = (TextView)convertView.findViewById(R.id.title);
			viewHolder.badge = (TextView)convertView.findViewById(R.id.badge);
			viewHolder.summary = (TextView)convertView.findViewById(R.id.summary);
			viewHolder.count = (TextView)convertView.findViewById(R.id.unreadcount);
			viewHolder.arrow = (ImageView)convertView.findViewById(R.id.unreadarrow);
			viewHolder.note = (TextView)convertView.findViewById(R.id.note);
			convertView.setTag(viewHolder);  
		}else {  
			viewHolder = (ListItemViewHolder) convertView.getTag();  
			  	
		}  

		// Expects at least one image URL per item; an empty first URL hides the icon.
		String imgUrl = (String) item.imageUrls.get(0);
		if (!imgUrl.equals("")) {
			viewHolder.icon.setVisibility(View.VISIBLE);
			// The icon is a 95dp square converted to pixels, and the same size is requested from
			// the image URL helper and loader.
			int iconwidth = DensityUtil.dip2px(activity, 95.0F);
			
			activity.imageLoader.loadImageWithPlaceholder(activity, ImageUrls.getImageUrl(activity, imgUrl,iconwidth,iconwidth), viewHolder.icon, activity.defaultImage,iconwidth,iconwidth,null, 0);
		} else {
			viewHolder.icon.setVisibility(View.GONE);
		}
		// An empty title collapses the title view rather than showing blank space.
		if (!item.title.equals("")) {
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.title.setText(Html.fromHtml(item.title));			
		} else {
			viewHolder.title.setVisibility(View.GONE);
		}
		if (item.summary != null) {
			viewHolder.summary.setVisibility(View.VISIBLE);
			
			viewHolder.summary.setText(item.summary.getText());
		} else {
			viewHolder.summary.setVisibility(View.GONE);
		}
		
		
		// These subviews are always hidden, which also resets any state left on a reused row.
		viewHolder.badge.setVisibility(View.GONE);
		viewHolder.count.setVisibility(View.GONE);
		viewHolder.arrow.setVisibility(View.GONE);
		viewHolder.note.setVisibility(View.GONE);		
		
		// A new listener is attached on every bind, so a reused row routes the item now bound to
		// it.
		convertView.setOnClickListener(new ListItemClickListener(this,item));
			
		return convertView;
	}

}
