package unnamed;

import cn.zhui.client3493016.view.WeShopShopHomeView;

/**
 * This class is a runnable for refresh
 * 
 */
public final class ShopHomeRefreshTask implements Runnable {
  private WeShopShopHomeView view;

  /**
  * This is the only constructor
  * 
  * @param view This is a reference to parent object
  */
  public ShopHomeRefreshTask(WeShopShopHomeView view) {
    this.view = view;
  }

  /**
   * Wraps the view's refresh so it can be posted or scheduled as a Runnable.
   */
  public final void run() {
    WeShopShopHomeView.refresh(view);
  }
}
