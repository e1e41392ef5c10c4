package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopAlbumView;

/**
 * Removes one album entry. For type 1 items it first unchecks the matching ids in the picker.
 */
final class ThumbnailRemoveListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    private int position;

    ThumbnailRemoveListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (((AlbumItem) WeShopAlbumView.getSelectedPics(this.adapter.album).get(this.position)).type == 1) {
            for (int i = 0; i < WeShopAlbumView.getAlbum(this.adapter.album).imageIds.size(); i++) {
                // Ids are compared by string value. Every matching picker entry is unchecked,
                // not only the first.
                if ((new StringBuilder(String.valueOf(WeShopAlbumView.getAlbum(this.adapter.album).imageIds.get(i))).toString()).equals(
                        ((AlbumItem) WeShopAlbumView.getSelectedPics(this.adapter.album).get(this.position)).id)) {
                    WeShopAlbumView.getAlbum(this.adapter.album).checked.set(i, false);
                }
            }
            WeShopAlbumView.getPickerAdapter(this.adapter.album).notifyDataSetChanged();
        }
        // Removal comes after the picker update because the item is read by position above.
        WeShopAlbumView.getSelectedPics(this.adapter.album).remove(this.position);
        WeShopAlbumView.setSelectedCount(this.adapter.album, this.adapter.getCount());
        // Shows the remaining count over a fixed 9, for example "3/9".
        WeShopAlbumView.getCountText(this.adapter.album).setText(new StringBuilder(String.valueOf(this.adapter.getCount())).append("/").append(9).toString());
        WeShopAlbumView.getSelectedAdapter(this.adapter.album).notifyDataSetChanged();
    }
}
