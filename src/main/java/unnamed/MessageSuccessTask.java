/*
 * Shows a failed send's status message as an error on the message history view, through its base
 * activity. MessageSendTask posts it when the status is not successful.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

final class MessageSuccessTask implements Runnable {
	  private MessageSendTask task;
	  private HttpResult result;

	  MessageSuccessTask(MessageSendTask task, HttpResult result) {
	    this.task = task;
	    this.result = result;
	  }

	  public final void run() {
		  WeShopMessageHistroyListView.showError(task.host.view, WeShopMessageHistroyListView.getBaseActivity(task.host.view), result.status.message);
	  }
	}
