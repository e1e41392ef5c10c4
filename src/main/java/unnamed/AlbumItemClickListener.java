/*
 * Opens one album from the album list: the activity's content area is cleared and replaced by a
 * new WeShopAlbumView that fills it, bound to the album at the stored position and to the cover
 * view's selection list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3493016.view.WeShopAlbumCoverView;
import cn.zhui.client3493016.view.WeShopAlbumView;

final class AlbumItemClickListener
  implements View.OnClickListener
{
  private AlbumListAdapter adapter;
  private int position;

  AlbumItemClickListener(AlbumListAdapter paramAlbumListAdapter, int paramInt)
  {
    this.adapter = paramAlbumListAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    this.adapter.activity.contentLayout.removeAllViews();
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    WeShopAlbumView localWeShopAlbumView = new WeShopAlbumView(this.adapter.activity);
    localWeShopAlbumView.setLayoutParams(localLayoutParams);
    // The position is fixed when getView creates the listener, so it must still index albums when
    // the row is clicked.
    localWeShopAlbumView.bind(this.adapter.activity, (AlbumInfo)this.adapter.albums.get(this.position), WeShopAlbumCoverView.getSelectedPics(this.adapter.coverView));
    this.adapter.activity.contentLayout.addView(localWeShopAlbumView);
  }
}
