/*
 * Posted by ShareTask to the share activity's handler after an exception; it passes that
 * exception's message to ShareActivity.showMessage on the handler's thread.
 */
package unnamed;

import cn.zhui.client3493016.ShareActivity;

final class ShareErrorCallback implements Runnable {
	
	
	private ShareTask parent;
	private Exception e;
	
	ShareErrorCallback(ShareTask parent,Exception e) {
		this.parent = parent;
		this.e = e;
	}

	@Override
	public final void run() {
		ShareActivity.showMessage(parent
				.parent.activity, parent
				.parent.activity , e
				.getMessage()) ;
	}

}
