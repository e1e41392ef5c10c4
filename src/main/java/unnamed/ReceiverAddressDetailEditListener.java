/*
 * Opens the edit screen for the address shown in the detail view. The intent carries IsModify
 * true, the current receiver and an ActionItem of type 213, and it is started for result with code
 * 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDetailEditListener implements View.OnClickListener {

    private WeShopReceiverAddressDetailView view;
    
    public ReceiverAddressDetailEditListener(WeShopReceiverAddressDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The loading dialog is shown and dismissed within this one call, because
        // startActivityForResult returns without waiting for the new screen.
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiver(view));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent , 60234);
        WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();
    }
}
