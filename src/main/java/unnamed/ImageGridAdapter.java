/*
 * Backs a grid with the list it is given, read by index through the adapter's methods with no copy
 * taken. Each cell gets its image from the detail activity's imageLoader and an
 * ImageItemClickListener bound to that cell's item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3493016.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Grid of square image cells, each an eighth of the screen width wide. A click opens the user of the cell.
 */
public final class ImageGridAdapter extends BaseAdapter {

    public ImageGridAdapter(WeShopDetailPageView detailView, ArrayList items) {
        super();
        this.detailView = detailView;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The cast throws if the list holds anything other than FavItem.
        FavItem item = (FavItem) items.get(position);
        // A null entry returns convertView unchanged, which may itself be null.
        if(item != null){
            // A new ImageView is built on every call, so convertView is never reused for a real
            // item.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(detailView));
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(detailView).screenWidth / 8, WeShopDetailPageView.getActivity(detailView).screenWidth / 8));
            // The loader is given the same size as the cell on both sides; a screen width of 1080
            // gives 135.
            WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), item.imageUrl, imageView, WeShopDetailPageView.getActivity(detailView).screenWidth / 8, WeShopDetailPageView.getActivity(detailView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new ImageItemClickListener(this, item));
            view = imageView;
        }
        return view;
    }

    /**
     * This is package-visible so ImageItemClickListener can reach the activity through the
     * adapter.
     */
    final WeShopDetailPageView detailView;
    private ArrayList items;
}
