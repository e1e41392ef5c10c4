/*
 * Returns to the main activity from the order list. CLEAR_TOP with SINGLE_TOP closes the
 * activities stacked above an existing main instance and delivers the intent to that instance
 * instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.main;
import cn.zhui.client3493016.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
	private WeShopMyOrderView orderView;
	
	public MyOrderHomeClickListener(WeShopMyOrderView orderView){
		this.orderView = orderView;
	}
	
	@Override
	public void onClick(View v) {
		Intent indexIntent = new Intent(WeShopMyOrderView.getActivity(orderView),main.class);
		indexIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		indexIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(orderView).startActivity(indexIntent);
	}
}
