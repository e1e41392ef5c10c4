/*
 * Switches the activity's content area from an album's photo grid back to the album list. The old
 * views are removed, and a new WeShopAlbumCoverView that fills the area is bound to the activity
 * and to the album view's selection list and then added. The title is set to the album list text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAlbumCoverView;
import cn.zhui.client3493016.view.WeShopAlbumView;

public final class AlbumCoverClickListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumCoverClickListener(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  public final void onClick(View paramView)
  {
    WeShopAlbumView.getActivity(this.albumView).contentLayout.removeAllViews();
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    WeShopAlbumCoverView localWeShopAlbumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.albumView));
    localWeShopAlbumCoverView.setLayoutParams(localLayoutParams);
    // Handing over the selection list keeps the picks made inside the album when the list is shown
    // again.
    localWeShopAlbumCoverView.bind(WeShopAlbumView.getActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
    WeShopAlbumView.getActivity(this.albumView).contentLayout.addView(localWeShopAlbumCoverView);
    WeShopAlbumView.getActivity(this.albumView).setTitleText(WeShopAlbumView.getActivity(this.albumView).getString(R.string.album_list_title), null);
  }
}
