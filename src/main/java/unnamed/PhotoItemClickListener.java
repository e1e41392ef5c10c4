/*
 * Toggles one grid picture in the album view's selection. The visible check mark decides the
 * direction: a checked picture is unmarked and its entry removed, and an unchecked one is marked
 * and added at the front unless the list is full. Afterwards the count text and selected count are
 * set from the list size minus one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopAlbumView;

final class PhotoItemClickListener
  implements View.OnClickListener
{
  private PhotoGridAdapter adapter;
  private PhotoViewHolder holder;
  private int position;
  private int photoId;

  PhotoItemClickListener(PhotoGridAdapter paramPhotoGridAdapter, PhotoViewHolder paramPhotoViewHolder, int position, int photoId)
  {
    this.adapter = paramPhotoGridAdapter;
    this.holder = paramPhotoViewHolder;
    this.position = position;
    this.photoId = photoId;
  }

  public final void onClick(View paramView)
  {
    // Either GONE or INVISIBLE counts as unchecked.
    if ((this.holder.check.getVisibility() != View.GONE) && (this.holder.check.getVisibility() != View.INVISIBLE))
    {
      this.holder.check.setVisibility(View.GONE);
      WeShopAlbumView.getAlbum(this.adapter.albumView).checked.set(this.position, false);
      int j = WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1;
      int i = 0;
      // Only the first size-minus-one entries are searched, and only the first entry whose id
      // string matches is removed.
      while (i < j)
      {
        if (((AlbumItem)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(i)).id.equals("" + this.photoId))
        {
          WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(i);
          break;
        }
        i += 1;
      }
      WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
    else if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10)
    {
      // A size of 10 means 9 picks under the minus-one count, so a tenth pick only plays the
      // warning animation.
      WeShopAlbumView.getWarnView(this.adapter.albumView).startAnimation(WeShopAlbumView.getWarnAnimation(this.adapter.albumView));
    }
    else
    {
      this.holder.check.setVisibility(View.VISIBLE);
      this.holder.check.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.albumView));
      WeShopAlbumView.getAlbum(this.adapter.albumView).checked.set(this.position, true);
      AlbumItem localAlbumItem = new AlbumItem();
      localAlbumItem.id = ("" + this.photoId);
      localAlbumItem.type = 1;
      localAlbumItem.status = 0;
      // New picks go first, as camera captures do.
      WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0, localAlbumItem);
      WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
    // For example, after a pick the list has 4 entries, so the text reads 3/9.
    WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");
    WeShopAlbumView.setSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
  }
}
