/*
 * Drives pull-to-refresh from the pull tracker's offset, where a negative offset means the user is
 * pulling. While moving, the header's top margin follows half the offset, and the indicator
 * appears once the offset passes -100. Releasing past -100 refreshes the view. After a release,
 * cancel or outside touch, a ProgressAnimTask animates the header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopUserInfoTouchListener
	implements View.OnTouchListener
{
	private WeShopUserInfoView view;

	public WeShopUserInfoTouchListener(WeShopUserInfoView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// The release decides the refresh: an offset of -120 refreshes, while -80 only hides
			// the indicator.
			if (WeShopUserInfoView.getPullTracker(view).offset < -100)
				WeShopUserInfoView.refresh(view);
			else
				WeShopUserInfoView.getRefreshIndicator(view).setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)WeShopUserInfoView.getHeaderView(view).getLayoutParams();

		if (WeShopUserInfoView.getPullTracker(view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if (WeShopUserInfoView.getPullTracker(view).offset < -100)
				WeShopUserInfoView.getRefreshIndicator(view).setVisibility(View.VISIBLE);

			// The header rests 150 dp above its slot and the pull adds back half the offset; with
			// 150 dp at 300 px and an offset of -200, the margin is -(300 - 100) = -200.
			lp.setMargins(0,
											-(DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 150f) + WeShopUserInfoView.getPullTracker(view).offset / 2),
											0,
											0);

			WeShopUserInfoView.getHeaderView(view).setLayoutParams(lp);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			// On ACTION_UP, ACTION_CANCEL (3) or ACTION_OUTSIDE (4), the gap between 150dp and the
			// current margin is animated back in steps of -10.
			int duration = DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 150f) - Math.abs(((LinearLayout.LayoutParams)WeShopUserInfoView.getHeaderView(view).getLayoutParams()).topMargin);

			new ProgressAnimTask(view).execute(new Integer[] { duration, -10});
		}

		// Returning false leaves the event to the touched view's own handling.
		return false;
	}
}
