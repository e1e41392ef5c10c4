/*
 * Runs on the view's handler after a city list request reports failure, and shows that status
 * message through the view's showMessage, with the activity reached through the task's listener.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddCityUpdater implements Runnable {

	private ReceiverAddressAddCityTask task;
	
	private CityListInfo city;
	
	ReceiverAddressAddCityUpdater(ReceiverAddressAddCityTask task, CityListInfo city) {
        super();
        this.task = task;
        this.city = city;
	}

	@Override
	public final void run() {
	    WeShopReceiverAddressAddView.showMessage(task.outer.view, WeShopReceiverAddressAddView.getActivity(task.outer.view), city.status.message);
	}
}
