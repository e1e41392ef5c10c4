/*
 * List adapter over the activity's payItems list. It draws each payment option as a logo-and-label
 * row and attaches a PayItemClickListener that carries the row's position.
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
import cn.zhui.client3493016.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	
	public PayItemAdapter(WeShopPayActivity activity, Context context) {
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
		// A fresh row is inflated on every call; convertView is not reused.
		layout=inflater.inflate(R.layout.payitem, null);
		ImageView logo=(ImageView)layout.findViewById(R.id.PayLogo);
		TextView right=(TextView)layout.findViewById(R.id.Label);
		// The logo resource name comes from logoIndex: 3 shows paylogo_1, 4 shows paylogo_2, 5
		// shows paylogo_5, and any other index n shows paylogo_n, so 2 gives paylogo_2.
		// getIdentifier returns 0 when no drawable has that name.
		if(((PayItem)items.get(index)).logoIndex == 3){
			logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + "1", "drawable", activity.getPackageName()));
		}else if(((PayItem)items.get(index)).logoIndex == 4){
			logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + "2", "drawable", activity.getPackageName()));
		}else if (((PayItem)items.get(index)).logoIndex == 5) {	// 银联图标图片名称为paylogo_5
			logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + "5", "drawable", activity.getPackageName()));
		}else{
			logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem)items.get(index)).logoIndex, "drawable", activity.getPackageName()));
		}
		
		right.setText(((PayItem)items.get(index)).label);
		// The listener looks the item up by position at click time, so the list must keep the same
		// order until then.
		layout.setOnClickListener(new PayItemClickListener(this, index));
		return layout;
	}
	
}
