/*
 * Gives a ContentShowView its options menu and then rebuilds the menu items.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3493016.view.ContentShowView;

public class ContentMenuHolder
{
  public final ContentShowView view;

  public ContentMenuHolder(ContentShowView paramContentShowView)
  {
    this.view = paramContentShowView;
  }

  public void applyMenu(Menu paramMenu)
  {
    this.view.mMenu = paramMenu;
    // The flag passed to reloadMenu is true only when OrgURL is non-empty.
    this.view.reloadMenu(!this.view.OrgURL.equals(""));
  }
}
