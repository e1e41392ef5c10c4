/*
 * Posted by ShareTask when the server result reports no success; it shows the message from the
 * share result stored on the activity.
 */
package unnamed;

import cn.zhui.client3493016.ShareActivity;

final class ShareSuccessCallback implements Runnable {
	
	
	  private ShareTask parent;
	ShareSuccessCallback(ShareTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		
		ShareActivity.showMessage(parent.parent.activity, parent.parent.activity
				, ShareActivity.getShareResult(parent.parent.activity).result.message) ;

	}

}
