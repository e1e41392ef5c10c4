/*
 * Selects one logistic channel when clicked. It clears selected on every item in the list, marks
 * this listener's item, redraws the channel layout, then loads that channel's data on a new thread
 * through LogisticLoadRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	
	final WeShopLogisticView view;
	final ActionItem item;
	private List items;

	public LogisticItemClickListener(WeShopLogisticView view, List logisticChannelList, ActionItem actionItem) {
		this.view = view;
		items = logisticChannelList;
		item = actionItem;
	}

	public final void onClick(View v) {
        // Clearing every flag first leaves exactly one item selected, provided the clicked item is
        // in the list.
        for (int i = 0; i < items.size(); ++i) {
            ((ActionItem) items.get(i)).selected = false;
        }
        item.selected = true;
        view.bindChannels(items, WeShopLogisticView.getChannelLayout(view));
        new Thread(new LogisticLoadRunnable(this)).start();
    }

}
