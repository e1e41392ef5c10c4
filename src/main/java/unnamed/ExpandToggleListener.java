/*
 * Click handler that toggles the detail panel with an ExpandAnimationTask. It uses the panel's
 * current height as the distance, with a step of -22 to collapse an expanded panel or 15 to expand
 * a collapsed one. On API 11 and later it also rotates the arrow to match.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class ExpandToggleListener implements View.OnClickListener {

    public ExpandToggleListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        // While the panel is animating the click does nothing, so a second toggle cannot start mid-animation.
        if(!WeShopDetailPageView.isAnimating(detailView)){
            // Here "not collapsed" means the panel is open, so this branch starts a collapse.
            if(!WeShopDetailPageView.isDetailCollapsed(detailView)){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                    // setRotation needs API 11, so below that the arrow keeps its angle.
                    WeShopDetailPageView.getArrowView(detailView).setRotation(360f);
                }
                (new ExpandAnimationTask(detailView)).execute(new Integer[] {
                        Math.abs(WeShopDetailPageView.getDetailLayout(detailView).getHeight()), -22
                });
            } else {
                // The panel is made visible before it expands, because the task hides it only at
                // the end of a collapse.
                WeShopDetailPageView.getDetailLayout(detailView).setVisibility(View.VISIBLE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                    WeShopDetailPageView.getArrowView(detailView).setRotation(180f);
                }
                (new ExpandAnimationTask(detailView)).execute(new Integer[] {
                        Math.abs(WeShopDetailPageView.getDetailLayout(detailView).getHeight()), 15
                });
            }
        }
    }

    private WeShopDetailPageView detailView;
}
