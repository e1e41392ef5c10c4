package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {

    public AutoScrollRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The loop sleeps 3 seconds before each step, and ends when the thread is interrupted.
        while (true) {

            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }

            // The position is read before stepping, so the direction flips on the step that starts
            // at an end.
            int position = WeShopDetailPageView.getGallery(view).getSelectedItemPosition();
            WeShopDetailPageView.setUserScrolling(view, false);

            // The flag picks the next or the previous picture. It toggles once the start position is the last index, or
            // 0 on the other branch.
            if (!WeShopDetailPageView.isScrollingBack(view)) {
                WeShopDetailPageView.showNextPicture(view);

                if (position >= WeShopDetailPageView.getPageData(view).pictures.size() - 1) {
                    WeShopDetailPageView.setScrollingBack(view, WeShopDetailPageView.isScrollingBack(view) ^ true);
                }
            } else {
                WeShopDetailPageView.showPreviousPicture(view);
                if (position <= 0) {
                    WeShopDetailPageView.setScrollingBack(view, WeShopDetailPageView.isScrollingBack(view) ^ true);
                }
            }
        }
    }

    private WeShopDetailPageView view;
}
