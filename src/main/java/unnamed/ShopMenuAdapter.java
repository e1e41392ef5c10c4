/*
 * Binds a shop menu list of ActionItems with a view holder kept in each row's tag. The row at the
 * list's selected index gets gold title text and the others gray. Clicking a title selects that
 * action on the CListView and reloads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListView;

import java.util.ArrayList;

public final class ShopMenuAdapter extends BaseAdapter {
	/**
	 * The list view holds the selected index read here, and the click listener writes the selected
	 * action through it.
	 */
	final CListView listView;
	BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	public ShopMenuAdapter(CListView paramCListView,
			BaseActivity paramBaseActivity, ArrayList paramArrayList) {
		this.listView = paramCListView;
		this.activity = paramBaseActivity;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) paramBaseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		
		ActionItem localActionItem = (ActionItem) this.items.get(paramInt);
		
		if (localActionItem != null) {
			ItemHolder holder;
			// A recycled view without a tag is inflated again, so holder always matches the view
			// it is stored on.
			if ((paramView == null) || (paramView.getTag() == null)) {
				holder = new ItemHolder(this);
				// Inflating with a null parent means the layout's root layout params are not
				// applied.
				paramView = this.inflater.inflate(R.layout.action_list_item, null);
				holder.title = ((TextView) paramView.findViewById(R.id.item_title));
				holder.icon = ((ImageView) paramView.findViewById(R.id.ImageViewZhui));
				paramView.setTag(holder);
			} else {
				holder = (ItemHolder) paramView.getTag();
			}
			// The colour is set on every bind, so a recycled row loses the highlight when it is
			// not the selected one.
			if (CListView.getSelectedIndex(this.listView) == paramInt) {
				holder.title.setTextColor(this.listView.getResources().getColor(R.color.shopFontColorGold));
			} else {
				holder.title.setTextColor(this.listView.getResources().getColor(R.color.gray));
			}
			// The icon is set only for iconType 10 or 11. Other types clear the icon that the
			// recycled row last showed.
			if (localActionItem.iconType == 10) {
				holder.icon.setImageResource(R.drawable.angle2);
			} else if (localActionItem.iconType == 11) {
				holder.icon.setImageResource(R.drawable.angle1);
			} else {
				holder.icon.setImageDrawable(null);
			}
			holder.title.setText(localActionItem.title);
			
			// A new listener is attached on every bind, so the recycled title always carries the
			// item now at this position.
			holder.title.setOnClickListener(new ShopMenuItemClickListener(this,localActionItem));
		}
		return paramView;
	}
}
