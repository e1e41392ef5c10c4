/*
 * getView always delegates to getItemView. Subclasses therefore build rows there and still supply
 * getCount, getItem and getItemId, which BaseAdapter leaves to them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client3493016.BaseActivity;

/** A list's adapter: subclasses make each row in getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ItemProvider provider, List items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
