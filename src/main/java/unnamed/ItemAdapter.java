/*
 * List adapter for the image viewer's action panel. Each row is an inflated actionpanel view that
 * is reused through an ItemHolder tag. The row is set up from its ActionItem's type: 100 is a home
 * row that opens the main activity, and 105 is an export row that starts an ImageTask.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.ImageViewerActivity;
import cn.zhui.client3493016.R;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ItemAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		// The inflater is taken once from the passed context and reused for every row.
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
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
		// The id is just the row position, so ids move if items are inserted or removed.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ItemHolder holder;
		// A convert view is reused only when its tag is an ItemHolder. Otherwise a new row is
		// inflated, its icon and title views are looked up, and the holder is stored as its tag.
		if ((paramView == null) || (paramView.getTag() == null)
				|| (!(paramView.getTag() instanceof ItemHolder))) {
			holder = new ItemHolder(this);
			paramView = this.inflater.inflate(R.layout.actionpanel, null);
			holder.icon = ((ImageView) paramView.findViewById(R.id.ActionIcon));
			holder.title = ((TextView) paramView.findViewById(R.id.ActionTitle));
			paramView.setTag(holder);
		} else {
			holder = (ItemHolder) paramView.getTag();
		}

		// Any other type leaves the row as inflated, or as it was last configured when recycled,
		// including its old click listener.
		switch (((ActionItem) this.items.get(paramInt)).type) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources()
					.getDrawable(R.drawable.menu_icon_home));
			holder.title.setText(this.activity.getResources().getString(
					R.string.MainActivityTitle));

			paramView.setOnClickListener(new OpenMainClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources()
					.getDrawable(R.drawable.abc_ic_menu_share_mtrl_alpha));
			holder.title.setText(this.activity.getResources().getString(
					R.string.ImageOperationPopupMenuExportImage));

			paramView
					.setOnClickListener(new ExecuteImageTaskClickListener(this));
			break;
		}

		return paramView;
	}
}
