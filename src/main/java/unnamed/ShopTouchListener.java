/*
 * On every touch of the detail page, this first dismisses the activity's popups. It then lets the
 * popup window take touches, except while the shop tab is selected and the tab spinner sits at a
 * position other than 0.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3493016.view.WeShopDetailPageView;

/**
 * 封装了相应商家触碰事件的监听器类
 */
public final class ShopTouchListener implements TouchListener {
    private WeShopDetailPageView detailView;

    public ShopTouchListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        WeShopDetailPageView.getActivity(this.detailView).dismissPopups();
        if (WeShopDetailPageView.isShopTabSelected(this.detailView) && WeShopDetailPageView.getTabSpinner(this.detailView).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.getActivity(this.detailView).popupWindow.setTouchable(false);
        } else {
            WeShopDetailPageView.getActivity(this.detailView).popupWindow.setTouchable(true);
        }
    }
}
