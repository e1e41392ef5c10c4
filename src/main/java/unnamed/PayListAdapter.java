/*
 * Adapter for the pay list screen. It shows each PayListItem as a logo-and-label row using the
 * shared payitem layout, and attaches a PayListClickListener with the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.PaylistActivity;
import cn.zhui.client3493016.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
	final PaylistActivity activity;
	/**
	 * Same list object as activity.payItems, assigned by reference in the constructor.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	
	public PayListAdapter(PaylistActivity activity, Context context) {
		super();
		this.activity=activity;
		this.items=activity.payItems;
		this.context=context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup arg2) {
		View layout;
		// Inflates a new row every time; convertView is not reused.
		layout=inflater.inflate(R.layout.payitem, null);
		ImageView logo=(ImageView)layout.findViewById(R.id.PayLogo);
		TextView right=(TextView)layout.findViewById(R.id.Label);
		// The drawable name is paylogo_ plus logoIndex with no remapping, so 2 gives paylogo_2.
		logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayListItem)items.get(index)).logoIndex, "drawable", activity.getPackageName()));
		right.setText(((PayListItem)items.get(index)).label);
		layout.setOnClickListener(new PayListClickListener(this, index));
		return layout;
	}
	
}
