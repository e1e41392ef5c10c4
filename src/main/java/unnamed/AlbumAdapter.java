/*
 * Feeds the selected-pictures strip of an album view. The adapter reads the album's
 * selected-picture list on every call and holds no list of its own, so changes made through the
 * album view show up after notifyDataSetChanged. Each row inflates a thumbnail layout, loads an
 * image for type 1 entries and gets a click listener that removes that entry by its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    final WeShopAlbumView album;

    public AlbumAdapter(WeShopAlbumView view) {
        this.album = view;
    }

    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getSelectedPics(this.album).get(position);
    }

    @Override
    public final int getCount() {
        // Reports one fewer than the list size, so the last list entry is never shown as a row;
        // for example, a list of 4 gives 3 rows.
        return WeShopAlbumView.getSelectedPics(this.album).size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail;
        // A null entry skips all row setup and returns convertView unchanged.
        AlbumItem curItem = (AlbumItem) WeShopAlbumView.getSelectedPics(this.album).get(position);
        if (curItem != null) {
            // A recycled view is reused only if its tag holds the thumbnail ImageView; otherwise a
            // fresh row is inflated and tagged, so later binds can skip findViewById.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.album)).inflate(R.layout.album_selected_item, null);
                thumbnail = (ImageView) convertView.findViewById(R.id.feed_avatar);
                convertView.setTag(thumbnail);
            } else {
                thumbnail = (ImageView) convertView.getTag();
            }
            // Only type 1 entries get an image, loaded by the entry id as a string; other types
            // keep whatever the recycled view showed before.
            if (curItem.type == 1) {
                WeShopAlbumView.getActivity(this.album).imageLoader.loadImageWithPlaceholder(WeShopAlbumView.getActivity(this.album), new StringBuilder(String.valueOf(curItem.id)).toString(), thumbnail, null, 0, 0, null, 5);
            }
            // A new listener is set on every bind, so its captured position matches the row now
            // shown.
            convertView.setOnClickListener(new ThumbnailRemoveListener(this, position));
        }
        return convertView;
    }
}
