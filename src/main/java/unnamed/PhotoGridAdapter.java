/*
 * Feeds the album grid from the current album's imageIds, which must hold Integer ids, with a
 * checked flag for each position in the album's checked list. Cells are square, a quarter of the
 * screen width, and are reused through a PhotoViewHolder in the view tag. Picture cells load their
 * image by id and toggle selection through PhotoItemClickListener, while a click on the first cell
 * goes to PhotoCaptureClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAlbumView;

public final class PhotoGridAdapter extends BaseAdapter
{
  final WeShopAlbumView albumView;

  public PhotoGridAdapter(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  public final Object getItem(int paramInt)
  {
    // Each call reads the album view's current album, so replacing the album changes what the grid
    // reports.
    return WeShopAlbumView.getAlbum(this.albumView).imageIds.get(paramInt);
  }

  public final int getCount()
  {
    return WeShopAlbumView.getAlbum(this.albumView).imageIds.size();
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    int photoId = ((Integer)WeShopAlbumView.getAlbum(this.albumView).imageIds.get(paramInt)).intValue();
    PhotoViewHolder localPhotoViewHolder;
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localPhotoViewHolder = (PhotoViewHolder)paramView.getTag();
    }
    else
    {
      localPhotoViewHolder = new PhotoViewHolder(this);
      paramView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.album_photo_item, null);
      localPhotoViewHolder.photo = ((ImageView)paramView.findViewById(R.id.album_photo));
      // A screen width of 1080 pixels gives 270 by 270 pixel cells, so four cells span the screen
      // width.
      localPhotoViewHolder.photo.getLayoutParams().width = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
      localPhotoViewHolder.photo.getLayoutParams().height = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
      localPhotoViewHolder.check = ((ImageView)paramView.findViewById(R.id.album_photo_check));
      paramView.setTag(localPhotoViewHolder);
    }
    // The first cell opens the camera, the others show pictures
    if (paramInt != 0)
    {
      localPhotoViewHolder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The id goes to the loader as a string, the same way AlbumListAdapter passes covers.
      WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImageWithPlaceholder(WeShopAlbumView.getActivity(this.albumView), "" + photoId, localPhotoViewHolder.photo, null, 0, 0, null, 5);
      localPhotoViewHolder.photo.setOnClickListener(new PhotoItemClickListener(this, localPhotoViewHolder, paramInt, photoId));
      if (photoId != 0)
      {
        // The check mark follows the checked flag at the same position, so checked must stay
        // parallel to imageIds.
        if (((Boolean)WeShopAlbumView.getAlbum(this.albumView).checked.get(paramInt)).booleanValue())
          localPhotoViewHolder.check.setVisibility(View.VISIBLE);
        else
          localPhotoViewHolder.check.setVisibility(View.GONE);
      }
    }
    else
    {
      // The camera cell hides its check mark and gets no selection click.
      localPhotoViewHolder.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      localPhotoViewHolder.photo.setImageResource(R.drawable.album_camera);
      localPhotoViewHolder.check.setVisibility(View.GONE);
      localPhotoViewHolder.photo.setOnClickListener(new PhotoCaptureClickListener(this));
    }
    return paramView;
  }
}
