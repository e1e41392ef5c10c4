/*
 * Background job started by the add-address region button. It fetches the first-level city list
 * and then does one of three things: it opens a picker activity for the list, it posts the
 * no-region message when the list is empty, or it posts the server's message when the request
 * fails. The picker is started with request code 60234, which is the code
 * ReceiverAddressCityPickResultListener accepts.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddCityTask implements Runnable {

	final ReceiverAddressAddClickListener outer;
	
    ReceiverAddressAddCityTask(ReceiverAddressAddClickListener listener) {
        super();
        outer = listener;
    }

	@Override
	public final void run() {
		try {
            CityListInfo cityListInfo = ImageUrls.getCityList(WeShopReceiverAddressAddView.getActivity(outer.view), 1);
            // A failed status shows the server message. A successful status with no cities shows
            // the no-region message instead.
            if(cityListInfo.status.success)
            {
                if(cityListInfo.hasCities)
                {
                    
                    Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(outer.view), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // The picker receives the whole list plus level 0, and the ActionItem with
                    // type 200005 travels in the same intent under "ActionItem".
                    bundle.putSerializable("cityListInfo", cityListInfo);
                    bundle.putInt("level", 0);
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    WeShopReceiverAddressAddView.getActivity(outer.view).startActivityForResult(intent, 60234);
                } else
                {
                    // This runnable does not show anything itself; when it runs, it posts a
                    // further runnable that shows the text.
                    WeShopReceiverAddressAddView.getHandler(outer.view).post(new ReceiverAddressAddNoCityRunnable(this));
                }
            } else
            {
                WeShopReceiverAddressAddView.getHandler(outer.view).post(new ReceiverAddressAddCityUpdater(this, cityListInfo));
            }
            // The loading dialog that the click listener showed is dismissed on every path,
            // including the catch below, once the request has returned or thrown.
            outer.view.loadingDialog.dismiss();
        }
        catch(Exception e)
        {
            outer.view.loadingDialog.dismiss();
            e.printStackTrace();
        }
	}
		
}
