/*
 * Validates the add-address form in a fixed order and, once every field passes, copies the inputs
 * into the view's receiver object and submits it on a background thread. The checks run in this
 * order: region, street, name, mobile, post code. The first check that fails shows its toast and
 * stops the chain. Each field is written into the receiver only after its own check passes, so a
 * failure later in the chain leaves the earlier fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddSubmitListener implements View.OnClickListener {

    final WeShopReceiverAddressAddView view;
	
    public ReceiverAddressAddSubmitListener(WeShopReceiverAddressAddView view) {
        super();
        this.view = view;
    }

	@Override
	public final void onClick(View v) {
	    // A zero id in province, city or district counts as no region chosen. For example,
	    // province 11 with city 0 fails here even when the street is filled in. These ids are set
	    // by the city picker's result listener.
	    if (WeShopReceiverAddressAddView.getReceiver(view).province == 0 || WeShopReceiverAddressAddView.getReceiver(view).city == 0
	            || WeShopReceiverAddressAddView.getReceiver(view).district == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_no_region, Toast.LENGTH_SHORT).show();
	    } else if (WeShopReceiverAddressAddView.getAddressInput(view).getText().length() == 0) {
	        Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_no_street, Toast.LENGTH_SHORT).show();
        } else {
            WeShopReceiverAddressAddView.getReceiver(view).address = WeShopReceiverAddressAddView.getAddressInput(view).getText().toString();
            if (WeShopReceiverAddressAddView.getNameInput(view).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_no_name, Toast.LENGTH_SHORT).show();
            } else {
                WeShopReceiverAddressAddView.getReceiver(view).receiverName = WeShopReceiverAddressAddView.getNameInput(view).getText().toString();
                if (WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_no_mobile, Toast.LENGTH_SHORT).show();
                } else {
                    WeShopReceiverAddressAddView.getReceiver(view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(view).getText().toString();
                    if (WeShopReceiverAddressAddView.getPostCodeInput(view).getText().length() == 0) {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_no_post_code, Toast.LENGTH_SHORT).show();
                    } else {
                        WeShopReceiverAddressAddView.getReceiver(view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(view).getText().toString();
                        // fullAddress joins the three region labels as they appear on screen with
                        // the street, separated by single spaces. For example, labels A, B, C and
                        // street "No. 5" give "A B C No. 5".
                        WeShopReceiverAddressAddView.getReceiver(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view).getText() + " " 
                                + WeShopReceiverAddressAddView.getCityView(view).getText() + " " 
                                + WeShopReceiverAddressAddView.getDistrictView(view).getText()
                                + " " + WeShopReceiverAddressAddView.getReceiver(view).address;
                        // isDefault takes the view's default flag as it stands at the moment of
                        // submission.
                        WeShopReceiverAddressAddView.getReceiver(view).isDefault = WeShopReceiverAddressAddView.getDefaultFlag(view);
                        // The submit task dismisses this dialog on each of its paths.
                        view.loadingDialog.show();
                        new Thread(new ReceiverAddressAddSubmitTask(this)).start();
                    }
                }
            }
        }
	}
}
