/*
 * Adapter that supplies ActionItem rows to a list widget. Each row is built from the
 * action_list_item layout and reused through an ItemHolder kept in the view's tag. The row at the
 * grid's selected index gets the gold text colour and every other row gets gray. Each title gets a
 * new ActionClickListener2, so a tap selects and loads that row's action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListGridView;

import java.util.ArrayList;

public final class ActionListAdapter2 extends BaseAdapter {
	public ActionListAdapter2(CListGridView gridView, ArrayList actionList) {
		cListGridView = gridView;
		items = actionList;
		// The inflater comes from the grid's base activity, so the grid must already have that
		// activity when the adapter is built.
		inflater = (LayoutInflater) CListGridView.getBaseActivity(cListGridView)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Package-visible so ActionClickListener2 can reach the grid.
	 */
	final CListGridView cListGridView;
	private ArrayList items;
	private LayoutInflater inflater;

	public final int getCount() {
		return items.size();
	}
	

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Ids are plain positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);

		// A null entry returns the recycled view unchanged, which may itself be null.
		if (item == null)
			return convertView;

		ItemHolder holder;
		// A recycled view with no tag is treated as missing and a new row is inflated.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ItemHolder) convertView.getTag();
		} else {
			holder = new ItemHolder(this);
			convertView = inflater.inflate(R.layout.action_list_item, null);
			holder.title= (TextView) convertView.findViewById(R.id.item_title);
			holder.icon= (ImageView) convertView.findViewById(R.id.ImageViewZhui);
			convertView.setTag(holder);
		}

		
		// The colour is set on every bind because a reused row may still carry the colour of its
		// previous position.
		if(CListGridView.getSelectedIndex(cListGridView) == position)
		{
			holder.title.setTextColor(cListGridView.getResources().getColor(R.color.shopFontColorGold));
		}else
			holder.title.setTextColor(cListGridView.getResources().getColor(R.color.gray));
		
		// Only icon types 10 and 11 set an image. Any other value clears the icon.
		if(item.iconType == 10)
		{
			holder.icon.setImageResource(R.drawable.angle2);
		}else if (item.iconType == 11) {
			holder.icon.setImageResource(R.drawable.angle1);
		}else
			holder.icon.setImageDrawable(null);
		
		holder.title.setText(item.title);
		// A new listener is attached on each bind so the click acts on the item now shown in this
		// row.
		holder.title.setOnClickListener(new ActionClickListener2(this,item));

		return convertView;
	}
}
