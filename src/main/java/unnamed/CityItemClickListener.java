/*
 * Handles a tap on one row of the city picker, using the row position and the picker's current
 * level to decide whether to fetch the next level, return the chosen chain of cities, or close the
 * picker.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3493016.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopSelectCityView.getLoadingDialog(this.adapter.view).show();
		// rows below the current level are cities of this level
		if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
			// At levels below 2 the child list is fetched on a background thread; the early return
			// skips the dismiss at the end, so CitySelectTask dismisses the loading dialog itself.
			if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
				new Thread(new CitySelectTask(this)).start();
				return;
			} else {
				// At level 2 and above the tapped city completes the chain, which goes back under
				// "preCity" with result 10000; the parent screen's
				// CitySelectActivityResultListener passes that same result on and finishes too.
				WeShopSelectCityView.getPreCities(this.adapter.view).add(
						adapter.cities.get(this.position));
				Intent resultIntent = new Intent();
				Bundle bundle = new Bundle();

				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
				resultIntent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, resultIntent);
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		} else if (this.position != 1) {
			if (this.position == 0) {
				if(WeShopSelectCityView.getLevel(this.adapter.view) == 2)
				{
					// Result 10001 makes the parent screen finish as well through its result
					// listener on request 60234, so both levels close together.
					WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
				}
				
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		} else
			WeShopSelectCityView.getActivity(this.adapter.view).finish();
		WeShopSelectCityView.getLoadingDialog(this.adapter.view).dismiss();
	}
}
