/*
 * Builds the options screen. It inflates the option_list layout into itself, stores the list view
 * on the activity with a one-pixel divider, then has the activity set up its adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.OptionListActivity;
import cn.zhui.client3493016.R;

public final class OptionListLayout extends RelativeLayout {
	public OptionListLayout(OptionListActivity act, Context context) {
		super(context);

		inflate(context, R.layout.option_list, this);

		// The list view is stored before initAdapter runs, because binding any row reads
		// activity.listView.
		act.listView = (ListView) findViewById(R.id.option_list);
		act.listView.setDividerHeight(1);
		OptionListActivity.initAdapter(act);
	}
}
