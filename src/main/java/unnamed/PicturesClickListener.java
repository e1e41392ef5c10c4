/*
 * Opens a new BaseActivity for the shop detail's pictures. The intent carries the picture list
 * under Pictures and an ActionItem of type 200002 under ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 封装了相应商家活动图片点击事件的监听器类
 */
public final class PicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public PicturesClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), BaseActivity.class);
        // The pictures are read from the page data at click time, so the list loaded most recently
        // is the one sent.
        intent.putExtra("Pictures", WeShopDetailPageView.getPageData(this.detailView).pictures);
        //要打开的页面类型
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200002;
        intent.putExtra("ActionItem", actionItem);
        //开启相册页面
        WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
    }
}
