/*
 * Reloads the last-message list from page 1 when the activity result code is 60235, the value
 * ResultOkCallback sets. It clears the entries, refreshes the adapter, resets the page index and
 * starts the load task on a new thread; other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.view.WeShopMessageLastListView;

public final class LastListResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView listView;

  public LastListResultListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent)
  {
    if (resultCode == 60235)
    {
      WeShopMessageLastListView.getMessages(this.listView).clear();
      WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
      WeShopMessageLastListView.setPageIndex(this.listView, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
