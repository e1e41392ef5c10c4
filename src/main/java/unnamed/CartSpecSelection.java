/*
 * Holds one cart row's spec choice; selectedId -1 together with selected false means no option is
 * chosen.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderCartView;

public final class CartSpecSelection
{
  public int sellerId;
  public boolean selected = false;
  public int selectedId = -1;

  public CartSpecSelection(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
