/*
 * Pairs the left and right products shown in one shop home row.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopShopHomeView;

public final class ShopHomeRow {
  public ProductItem leftItem;
  public ProductItem rightItem;
  
  public ShopHomeRow(WeShopShopHomeView weShopShopHomeView)
  {
  }
}
