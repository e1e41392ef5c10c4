/*
 * Animates the detail panel in fixed-size steps. doInBackground works out the step count and
 * publishes one {distance, step, index} triple per step, sleeping briefly between steps.
 * onProgressUpdate runs on the UI thread and turns each triple into a delta for moveDetail. A
 * negative step collapses the panel, and a positive one expands it and then adds a bounce.
 * onPostExecute hides the panel if it was expanded, flips the collapsed flag and clears the
 * animating flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask<Integer, Integer, Void> {

    @Override
    protected final Void doInBackground(Integer[] params) {
        return animate(params);
    }

    @Override
    protected final void onPostExecute(Void result) {
        // The collapsed flag still holds the state from before the run, so "not collapsed" means
        // this run was a collapse.
        if(!WeShopDetailPageView.isDetailCollapsed(detailView)){
            WeShopDetailPageView.getDetailLayout(detailView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setDetailCollapsed(detailView, !WeShopDetailPageView.isDetailCollapsed(detailView));
        // The animating flag is set in onPreExecute and cleared here, around the whole run.
        WeShopDetailPageView.setAnimating(detailView, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer[] values) {
        // progress is the distance covered after this step. For total 100, step -22 and index 5,
        // progress is 110 and remain is -10, so value is -(22-10) = -12. The five steps then sum
        // to exactly -100.
        int progress = values[2].intValue() * Math.abs(values[1].intValue());
        int remain = values[0].intValue() - progress;
        int value;
        // the last step only covers what is left of the distance
        if(values[1].intValue() < 0){
            if(remain > 0){
                value = values[1].intValue();
            } else {
                value = -(Math.abs(values[1].intValue()) - Math.abs(remain));
            }
        } else if(remain > 0){
            value = values[1].intValue();
        } else {
            value = Math.abs(values[1].intValue()) - Math.abs(remain);
        }
        WeShopDetailPageView.moveDetail(detailView, value);
    }

    ExpandAnimationTask(WeShopDetailPageView detailView) {
        super();
        this.detailView = detailView;
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(detailView, true);
        // This sets the priority of the thread running onPreExecute, which is the thread that
        // called execute.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void animate(Integer[] params){
        // With any other number of parameters nothing is published, but onPostExecute still flips
        // the collapsed flag.
        if(params.length == 2){
            // The step count is rounded up. 100 / 22 is 4 with remainder 12, so 5 steps.
            int j = params[0].intValue() / Math.abs(params[1].intValue());
            if(params[0].intValue() % Math.abs(params[1].intValue()) != 0){
                j++;
            }
            for(int i = 0; i < j; i++){
                publishProgress(new Integer[] {
                        params[0], params[1], i + 1
                });
                // An interruption is printed and the loop goes on, so it does not cut the
                // animation short.
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }

            // when expanding, bounce back and forth by a tenth of the height
            if(params[1].intValue() > 0){
                // k is a tenth of the distance, and the bounce step is a quarter of the expand
                // step, both in integer arithmetic. Distance 200 and step 15 give k 20 and a
                // quarter step of 3, so l is 7, because 20 / 3 is 6 with remainder 2.
                int k = ((params[0].intValue() * 10) / 100);
                int l = k / Math.abs(params[1].intValue() / 4);
                if(k % Math.abs(params[1].intValue() / 4) != 0){
                    l++;
                }
                // This loop pulls back by k in negative quarter steps 20 ms apart, and the next
                // loop pushes forward by the same k 10 ms apart. For k 20 that is six steps of 3
                // plus a last step of 2 each way, so the net bounce is zero.
                for(int i = 0; i < l; i++){
                    publishProgress(new Integer[] {
                            k, -params[1].intValue() / 4, i + 1
                    });

                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException interruptedexception) {
                        interruptedexception.printStackTrace();
                    }
                }

                for(int i = 0; i < l; i++){
                    publishProgress(new Integer[] {
                            k, params[1].intValue() / 4, i + 1
                    });
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException interruptedexception) {
                        interruptedexception.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    private WeShopDetailPageView detailView;
}
