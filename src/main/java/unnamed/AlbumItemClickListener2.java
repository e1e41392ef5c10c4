/*
 * Any item click opens AlbumActivity from the detail view's activity, passing isExtends as true
 * and the page data's full pictures list as a String array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3493016.AlbumActivity;
import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class AlbumItemClickListener2 implements AdapterView.OnItemClickListener {

    public AlbumItemClickListener2(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The clicked position is not sent, so every item opens the same full list.
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getPageData(view).pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }

    private WeShopDetailPageView view;
}
