/*
 * Sets the user info view's mode to 200009, then loads the user's avatar from UserInfoData into
 * the given RoundImageView as a round image that is 70 dp on each side, converted to pixels.
 */
package unnamed;

import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class WeShopAvatarLoadTask
	implements Runnable
{
	private WeShopUserInfoView view;
	private UserInfoData data;
	private RoundImageView avatar;

	public WeShopAvatarLoadTask(WeShopUserInfoView view, UserInfoData data, RoundImageView avatar)
	{
		this.view = view;
		this.data = data;
		this.avatar = avatar;
	}

	@Override
	public final void run()
	{
		WeShopUserInfoView.setMode(view, 200009);
		// The same 70 dp pixel size goes into the requested URL and into the loader's width and
		// height, so both ask for one size.
		WeShopUserInfoView.getActivity(view).imageLoader.loadRoundImage(WeShopUserInfoView.getActivity(view),
		                          ImageUrls.getImageUrl(WeShopUserInfoView.getActivity(view), data.user.avatarUrl, DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70f), DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70f)),
		                          avatar,
		                          DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70f),
		                          DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70f),
		                          null,
		                          0);
	}
}
