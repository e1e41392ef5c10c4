/*
 * Gives a city row pressed feedback. On finger down the row turns gray-blue, and on any later
 * event except a move (such as up or cancel) it gets back the level-dependent background that
 * CityListAdapter.getView set. Returning false leaves the event unconsumed, so the row's click
 * listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent action) {
		if (action.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.weshop_background_gray_blue));
		} else if (action.getAction() != MotionEvent.ACTION_MOVE) {
			// This switch mirrors the one in getView, so a released row looks the same as when it
			// was bound.
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 1:
				if (this.position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(
							this.adapter.view).getString(
							R.color.weshop_background_gray_dark)));
				} else {
					v.setBackgroundResource(R.color.weshop_background_gray);
				}
				break;
			case 2:
				if (this.position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(
							this.adapter.view).getString(
							R.color.weshop_background_gray_dark)));
				} else if (this.position == 1) {
					// Replacing "#ff" with "#7f" drops the alpha of the dark gray from 255 to 127,
					// about half; it only takes effect when the color string contains "#ff".
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(
							this.adapter.view).getString(
							R.color.weshop_background_gray_dark).replace(
							"#ff", "#7f")));
				} else {
					v.setBackgroundResource(R.color.weshop_background_gray);
				}
				break;
			default:
				v.setBackgroundResource(R.color.weshop_background_gray);
			}
		}
		return false;
	}
}
