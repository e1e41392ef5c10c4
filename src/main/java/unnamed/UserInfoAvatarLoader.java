package unnamed;

import cn.zhui.client3493016.view.WeShopUserInfoView;

/**
* This class is a runnable to load avatar bitmap
* 
*/
public final class UserInfoAvatarLoader implements Runnable {
  private WeShopUserInfoView view;

  /**
  * This is the only constructor
  * 
  * @param view This is a reference to parent object
  */
  public UserInfoAvatarLoader(WeShopUserInfoView view) {
    this.view = view;
  }

  /**
   * Loads the avatar thumbnail into the avatar view. The same 70 dp value sets both the size
   * requested in the URL and the target width and height.
   */
  public final void run() {
    WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view),
      ImageUrls.getImageUrl(WeShopUserInfoView.getActivity(this.view),
        WeShopUserInfoView.getUserInfo(this.view).avatarUrl,
        DensityUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F), DensityUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F)),
      WeShopUserInfoView.getAvatarView(this.view), DensityUtil.dip2px(
        WeShopUserInfoView.getActivity(this.view), 70.0F),
      DensityUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F), null, 0);
  }
}
