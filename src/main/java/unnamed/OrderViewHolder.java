/*
 * Holds a WeShopMyOrderView and passes any order item it is given straight to that view's
 * showOrder.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMyOrderView;

public class OrderViewHolder
{
  public final WeShopMyOrderView view;

  public OrderViewHolder(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  public void showOrder(OrderItem paramOrderItem)
  {
    this.view.showOrder(paramOrderItem);
  }
}
