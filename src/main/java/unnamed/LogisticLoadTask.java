/*
 * Applies a logistics query result for a LogisticLoadRunnable. On success it labels each item with
 * its date text only where its day differs from the one before, using the view's stored year,
 * month and day as a running comparison. Labels that fall on today or yesterday are then replaced
 * with those strings. The items go to the adapter, and the tip view gets the days and hours since
 * the last item. On failure it posts LogisticPostTask to show the status message.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticLoadTask implements Runnable {
	final LogisticLoadRunnable host;
	final LogisticResult response;

	LogisticLoadTask(LogisticLoadRunnable host, LogisticResult response) {
		this.host = host;
		this.response = response;
	}

	public final void run() {
		if(this.response.status.success) {
			for(int i = 0; i < this.response.data.items.size(); i++) {
				try {
					LogisticItem item = (LogisticItem)this.response.data.items.get(i);
					// If an item's time fails to parse, the item keeps its old label and the
					// running date is left unchanged.
					Date date = WeShopLogisticView.getDateFormat(host.parent.view).parse(item.time);
					if(i == 0) {
						WeShopLogisticView.setYear(host.parent.view, date.getYear());
						WeShopLogisticView.setMonth(host.parent.view, date.getMonth());
						WeShopLogisticView.setDay(host.parent.view, date.getDate());
						// The label is the text from after the first '-' to the first space; for
						// "yyyy-MM-dd HH:mm" text it is "MM-dd".
						item.label = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
					} else {
						// An item on the same calendar day as the running date gets an empty
						// label, which the adapter hides.
						if(WeShopLogisticView.getYear(host.parent.view) == date.getYear()
								&& WeShopLogisticView.getMonth(host.parent.view) == date.getMonth()
								&& WeShopLogisticView.getDay(host.parent.view) == date.getDate()) {
							item.label = "";
						} else {
							// A new day replaces the running date, so later items are compared
							// against it.
							WeShopLogisticView.setYear(host.parent.view, date.getYear());
							WeShopLogisticView.setMonth(host.parent.view, date.getMonth());
							WeShopLogisticView.setDay(host.parent.view, date.getDate());
							item.label = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
						}
					}
					// Only labelled items, item 0 among them, can become today or yesterday.
					if(!item.label.equals("")) {
						Date now = new Date();
						if(date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && date.getDate() == now.getDate()) {
							item.label = WeShopLogisticView.getBaseActivity(host.parent.view).getString(R.string.dynamic_tip_today);
						}
						// The item's date is moved forward one day and compared with now to test
						// for yesterday. This check runs after the today check and can overwrite
						// its label.
						DateHelper yesterday = new DateHelper(date);
						yesterday.addDays(1);
						if(yesterday.getYear() == now.getYear() && yesterday.getMonth() == now.getMonth() && yesterday.getDay() == now.getDate()) {
							item.label = WeShopLogisticView.getBaseActivity(host.parent.view).getString(R.string.dynamic_tip_yesterday);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// All items are passed to the adapter, including any whose time failed to parse.
			WeShopLogisticView.getAdapter(host.parent.view).setItems(this.response.data.items);
			WeShopLogisticView.getAdapter(host.parent.view).notifyDataSetChanged();
			try {
				if(this.response.data.items.size() > 0) {
					Date today = new Date();
					// The running date is reset to today, so it no longer holds the last item's
					// day.
					WeShopLogisticView.setYear(host.parent.view, today.getYear());
					WeShopLogisticView.setMonth(host.parent.view, today.getMonth());
					WeShopLogisticView.setDay(host.parent.view, today.getDate());
					Date date = WeShopLogisticView.getDateFormat(host.parent.view).parse(((LogisticItem)this.response.data.items.get(this.response.data.items.size() - 1)).time);
					// Gives whole days, then the whole hours left over; for example, 50 hours
					// elapsed gives 2 days and 2 hours.
					long days = (today.getTime() - date.getTime()) / 1000 / 24 / 60 / 60;
					long hours = (today.getTime() - date.getTime()) / 1000 / 60 / 60 - days * 24;
					// '#' in the logistic_tip string is replaced by the days and '*' by the hours.
					WeShopLogisticView.getTipView(host.parent.view).setText(WeShopLogisticView.getBaseActivity(host.parent.view).getString(R.string.logistic_tip).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			WeShopLogisticView.getHandler(host.parent.view).post(new LogisticPostTask(this));
		}
	}
}
