/*
 * Handles the keyboard's search, next, go and done actions on the search box. It hides the
 * keyboard, restores the hint and icon when the box is empty, and reloads the shops from page 1
 * with the typed keyword. Any other action returns false, so default handling goes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundView;

public final class AroundSearchActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView aroundView;

  public AroundSearchActionListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled = false;
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // The keyboard is hidden and the cursor dropped only while the input method is active, but
      // the keyword is read either way.
      if (this.aroundView.inputManager.isActive())
      {
        this.aroundView.inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText().toString());
      // An empty keyword starts no load, yet the action is still reported as handled. The reload
      // for a cleared box comes from AroundSearchTextWatcher when the text becomes empty.
      if (!WeShopAroundView.getKeyword(this.aroundView).equals(""))
      {
        WeShopAroundView.setPage(this.aroundView, 1);
        WeShopAroundView.getShops(this.aroundView).clear();
        new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
        handled = true;
      }
      else
      {
        handled = true;
      }
    }
    return handled;
  }
}
