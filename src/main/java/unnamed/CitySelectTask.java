/*
 * Drills into a tapped city. The child list is fetched off the UI thread, and then, on the UI
 * thread, the task either shows the server's error, says there are no child cities, or opens the
 * next picker level with request code 60234. It takes the adapter and tapped position from the
 * CityItemClickListener that started it. It also dismisses the loading dialog that listener
 * showed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CitySelectTask implements Runnable {
	private CityItemClickListener listener;

	CitySelectTask(CityItemClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			final CityListInfo cityList = ImageUrls.getCityList(
					WeShopSelectCityView.getActivity(this.listener.adapter.view),
					((CityItem) this.listener.adapter.cities
							.get(this.listener.position)).id);
			WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(new Runnable() {
				public void run() {
					show(cityList);
				}
			});
		} catch (Exception e) {
			// If the fetch throws, show never runs, so the dialog is dismissed here; no message
			// reaches the user.
			WeShopSelectCityView.getLoadingDialog(this.listener.adapter.view).dismiss();
			e.printStackTrace();
		}
	}

	/** Runs on the UI thread, since it shows dialogs and starts the next level. */
	private void show(CityListInfo cityList) {
		if (!cityList.status.success) {
			new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view))
					.setIcon(R.drawable.weshop_failed)
					.setTitle(R.string.weshop_alert_title_error)
					.setMessage(cityList.status.message)
					.setNeutralButton(R.string.weshop_cancel, new NoOpDialogListener(WeShopSelectCityView.getActivity(this.listener.adapter.view)))
					.show();
		} else if (cityList.hasCities) {
			// The tapped city is appended only for a moment so the next level gets the full chain;
			// it is taken off again a few lines below.
			WeShopSelectCityView.getPreCities(this.listener.adapter.view).add(
					this.listener.adapter.cities.get(this.listener.position));
			Intent intent = new Intent(
					WeShopSelectCityView.getActivity(this.listener.adapter.view),
					BaseActivity.class);
			Bundle bundle = new Bundle();
			// The chosen chain becomes the leading rows of the next list: with preCities [A] and B
			// tapped, the next screen gets [A, B, child1, ...] at level + 1.
			cityList.cities.addAll(0, WeShopSelectCityView.getPreCities(this.listener.adapter.view));
			bundle.putSerializable("cityListInfo", cityList);
			bundle.putInt("level", WeShopSelectCityView.getLevel(this.listener.adapter.view) + 1);
			bundle.putParcelableArrayList("preCity",
					(ArrayList) WeShopSelectCityView.getPreCities(this.listener.adapter.view).clone());
			WeShopSelectCityView.getPreCities(this.listener.adapter.view).remove(
					WeShopSelectCityView.getPreCities(this.listener.adapter.view).size() - 1);
			intent.putExtras(bundle);

			ActionItem actionItem = new ActionItem();
			actionItem.type = 200005;
			intent.putExtra("ActionItem", actionItem);
			// Results from that screen under 60234 are handled by
			// CitySelectActivityResultListener.
			WeShopSelectCityView.getActivity(this.listener.adapter.view).startActivityForResult(intent,
					60234);
		} else {
			new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view))
					.setIcon(R.drawable.weshop_failed)
					.setTitle(R.string.weshop_alert_title_error)
					.setMessage(R.string.weshop_alert_no_child_city_msg)
					.setNeutralButton(R.string.weshop_cancel, new NoOpDialogListener(WeShopSelectCityView.getActivity(this.listener.adapter.view)))
					.show();
		}
		// Reached after all three branches, so the dialog closes whatever the outcome.
		WeShopSelectCityView.getLoadingDialog(this.listener.adapter.view).dismiss();
	}
}
