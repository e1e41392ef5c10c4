/*
 * Feeds the album list: each row shows an album's cover and its name with a picture count, and a
 * click on a row opens that album through AlbumItemClickListener. Rows are inflated once and
 * reused through an AlbumViewHolder kept in the view tag. The activity, album list and cover view
 * sit in fields that the click listener reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter
{
  public BaseActivity activity;
  public List albums;
  final WeShopAlbumCoverView coverView;

  public AlbumListAdapter(WeShopAlbumCoverView paramWeShopAlbumCoverView, List paramList, BaseActivity paramBaseActivity)
  {
    this.coverView = paramWeShopAlbumCoverView;
    this.albums = paramList;
    this.activity = paramBaseActivity;
  }

  public final int getCount()
  {
    return this.albums.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.albums.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AlbumInfo localAlbumInfo = (AlbumInfo)this.albums.get(paramInt);
    AlbumViewHolder localAlbumViewHolder;
    // A recycled row that carries a tag is reused; any other view is replaced by a freshly
    // inflated row.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localAlbumViewHolder = (AlbumViewHolder)paramView.getTag();
    }
    else
    {
      localAlbumViewHolder = new AlbumViewHolder(this.coverView);
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.album_list_item, null);
      localAlbumViewHolder.cover = ((ImageView)paramView.findViewById(R.id.album_cover));
      localAlbumViewHolder.title = ((TextView)paramView.findViewById(R.id.album_title));
      paramView.setTag(localAlbumViewHolder);
    }
    // The first entry of an album is not a picture, so the cover is the second one
    if ((localAlbumInfo.imageIds.size() > 1) && (localAlbumInfo.imageIds.get(1) != null))
      this.activity.imageLoader.loadImageWithPlaceholder(this.activity, "" + localAlbumInfo.imageIds.get(1), localAlbumViewHolder.cover, null, 0, 0, null, 5);
    else
      localAlbumViewHolder.cover.setImageResource(R.drawable.album_camera);
    // The count leaves out the first entry: an album whose imageIds has 5 entries shows as
    // Name(4), and one with a single entry shows Name(0) with the camera image as its cover.
    localAlbumViewHolder.title.setText(localAlbumInfo.name + "(" + (localAlbumInfo.imageIds.size() - 1) + ")");
    // A new listener is set on every bind, so a recycled row opens the album at its current
    // position.
    paramView.setOnClickListener(new AlbumItemClickListener(this, paramInt));
    return paramView;
  }
}
