/*
 * Watches the search box. When its text becomes empty, it clears the keyword and reloads the shop
 * list from page 1 on a new thread, so the list shows without a keyword again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundSearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView aroundView;

  public AroundSearchTextWatcher(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Only empty text starts a load; typing itself does not search, which waits for the keyboard
    // action.
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.aroundView, "");
      WeShopAroundView.setPage(this.aroundView, 1);
      WeShopAroundView.getShops(this.aroundView).clear();
      new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
    }
  }
}
