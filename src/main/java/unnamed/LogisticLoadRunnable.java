/*
 * Loads logistic data for the selected channel's actionParam on a background thread, dismisses the
 * view's loading dialog, and posts a LogisticLoadTask carrying the result to the view's handler.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	
	final LogisticItemClickListener parent;

	LogisticLoadRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
				try {
		            LogisticResult result = ImageUrls.loadLogistic(WeShopLogisticView.getBaseActivity(parent.view), parent.item.actionParam);
		            WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
		            WeShopLogisticView.getHandler(parent.view).post(new LogisticLoadTask(this, result));
		        }
				catch (Exception exception) {
		            // On failure the dialog is still dismissed, but nothing is posted.
		            WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
		            exception.printStackTrace();
		        }
    }

}
