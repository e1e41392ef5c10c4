/*
 * Confirm handler for a quantity dialog. It closes the dialog, stores the range's value as the
 * order quantity, and shows that value in the view's quantity label using the buy_count_format
 * string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.MyRange;
import cn.zhui.client3493016.view.WeShopOrderSubmitView;

public final class WeShopOrderRangeClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;
    
	private Dialog dialog;
    
	private MyRange range;
    
	public WeShopOrderRangeClickListener(WeShopOrderSubmitView view, Dialog dialog, MyRange range) {
		super();
		this.view = view;
		this.dialog = dialog;
		this.range = range;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		WeShopOrderSubmitView.getOrderData(view).quantity = range.getValue();
		// The range is read a second time for the label. For example, a value of 3 is put into
		// buy_count_format.
		WeShopOrderSubmitView.getQuantityView(view).setText(String.format(view.getResources().getString(R.string.buy_count_format), range.getValue()));
	}

}
