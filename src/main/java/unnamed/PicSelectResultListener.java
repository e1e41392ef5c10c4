/*
 * Handles the picture picker's result when the request code is 60234 and the result code is 50000;
 * other codes are ignored. It stores the returned SelectedPics list on the evaluation view and
 * then updates the screen. With two or more pictures it shows the thumbnail grid, moves the submit
 * button under it and starts a ThumbnailLoadTask per qualifying entry. Otherwise it restores the
 * pick button.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicSelectResultListener implements ActivityResultListener {

    public PicSelectResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
            // If the extra is missing, the earlier selection stays and the checks below run on it.
            if(selectedPics != null){
                WeShopEvaluationView.setSelectedPics(view, selectedPics);
            }
            // Two or more pictures show the grid, while zero or one hides it and shows the pick
            // button again.
            if(WeShopEvaluationView.getSelectedPics(view).size() > 1){
                WeShopEvaluationView.getPickButton(view).setVisibility(View.GONE);
                WeShopEvaluationView.getThumbnailGrid(view).setVisibility(View.VISIBLE);
                // A new adapter is built for each result and stored on the view before the loop
                // below reads its entries.
                WeShopEvaluationView.setThumbnailAdapter(view, new ThumbnailAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
                WeShopEvaluationView.getThumbnailGrid(view).setAdapter(WeShopEvaluationView.getThumbnailAdapter(view));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getSubmitButton(view).getLayoutParams();
                // Rule 3 is RelativeLayout.BELOW, so the submit button is placed under the thumbnail grid.
                params.addRule(RelativeLayout.BELOW, R.id.hgv_thumbnail);
                WeShopEvaluationView.getSubmitButton(view).setLayoutParams(params);

                // The last adapter entry is skipped, and so is any entry whose type is 100.
                for(int i = 0; i < WeShopEvaluationView.getThumbnailAdapter(view).getCount() - 1; i++){
                    if(WeShopEvaluationView.getThumbnailAdapter(view).getItem(i).type != 100){
                        // Each task gets the view and the entry's index. With 3 entries and none
                        // of type 100, tasks start for indices 0 and 1.
                        ThumbnailLoadTask task = new ThumbnailLoadTask(view, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // Each thumbnail runs on the platform's shared AsyncTask pool.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        else {
                            // Below API 11, execute() is the only way to start the task.
                            task.execute();
                        }
                    }
                }
            }
            else{

                WeShopEvaluationView.getPickButton(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getThumbnailGrid(view).setVisibility(View.GONE);
            }
        }

    }

    private WeShopEvaluationView view;
}
