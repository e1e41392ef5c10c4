/*
 * Handles a tap on one option in a spec-choice dialog for one cart row. It records the chosen
 * option, or clears the choice, in that row's CartSpecSelection and swaps the option's price into
 * the view's running spec amount. It then refreshes the cart list, closes the dialog and
 * recomputes the displayed total. The row is fixed by the position given at construction, and
 * specOptions and specSelections are both read at that position, so each must hold an entry for
 * it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartSpecListener
  implements AdapterView.OnItemClickListener
{
  private WeShopOrderCartView cartView;
  private int position;
  private Dialog dialog;

  /**
   * The position picks the cart row whose option list the dialog shows; the dialog is closed once
   * the choice has been applied.
   */
  public CartSpecListener(WeShopOrderCartView paramWeShopOrderCartView, int paramInt, Dialog paramDialog)
  {
    this.cartView = paramWeShopOrderCartView;
    this.position = paramInt;
    this.dialog = paramDialog;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // An option whose valueId is 0 clears the row's selection (selectedId -1, selected false); any
    // other option stores its id as the selected one. In both cases its price is still added and
    // it is still marked checked below.
    if (((CartSpec)((ArrayList)this.cartView.specOptions.get(Integer.valueOf(this.position))).get(paramInt)).valueId != 0)
    {
      ((CartSpecSelection)this.cartView.specSelections.get(this.position)).selectedId = ((CartSpec)((ArrayList)this.cartView.specOptions.get(this.position)).get(paramInt)).id;
      ((CartSpecSelection)this.cartView.specSelections.get(this.position)).selected = true;
    }
    else
    {
      ((CartSpecSelection)this.cartView.specSelections.get(this.position)).selectedId = -1;
      ((CartSpecSelection)this.cartView.specSelections.get(this.position)).selected = false;
    }
    // Take the price of the previously checked option back out before checking the new one
    for (int i = 0; i < ((ArrayList)this.cartView.specOptions.get(this.position)).size(); i++)
    {
      if (((CartSpec)((ArrayList)this.cartView.specOptions.get(this.position)).get(i)).checked)
      {
        // Double.parseDouble throws NumberFormatException for price text that is not a number, and
        // nothing in this handler catches it.
        double price = Double.parseDouble(((CartSpec)((ArrayList)this.cartView.specOptions.get(Integer.valueOf(this.position))).get(i)).priceInfo.value);
        WeShopOrderCartView.removeSpecPrice(cartView, price);
      }
      ((CartSpec)((ArrayList)this.cartView.specOptions.get(this.position)).get(i)).checked = false;
    }
    // Example: with a 5.5 option checked before and a new option priced 3, the spec amount first
    // drops by 5.5 and then rises by 3, a net change of -2.5.
    double price = Double.parseDouble(((CartSpec)((ArrayList)this.cartView.specOptions.get(Integer.valueOf(this.position))).get(paramInt)).priceInfo.value);
    WeShopOrderCartView.addSpecPrice(cartView, price);
    ((CartSpec)((ArrayList)this.cartView.specOptions.get(this.position)).get(paramInt)).checked = true;
    // The list is refreshed before the dialog closes so the row shows the newly checked option.
    WeShopOrderCartView.getCartAdapter(this.cartView).notifyDataSetChanged();
    this.dialog.dismiss();
    // The total is goods minus discount plus specs plus shipping, never shown below zero.
    // 100 - 30 + 5.5 + 8 shows 83.50, and 20 - 30 + 0 + 0 shows 0.00.
    if (WeShopOrderCartView.getGoodsAmount(this.cartView) - WeShopOrderCartView.getDiscountAmount(this.cartView) + WeShopOrderCartView.getSpecAmount(this.cartView) + WeShopOrderCartView.getShippingFee(this.cartView) > 0.0D)
      WeShopOrderCartView.getTotalView(this.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", WeShopOrderCartView.getGoodsAmount(this.cartView) - WeShopOrderCartView.getDiscountAmount(this.cartView) + WeShopOrderCartView.getSpecAmount(this.cartView) + WeShopOrderCartView.getShippingFee(this.cartView)));
    else
      WeShopOrderCartView.getTotalView(this.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", 0.0D));
  }
}
