/*
 * Sends the receiver address built by the submit listener to the server, off the UI thread. For a
 * new address it builds a query URL and parses the reply as an AddressSaveResult; in modify mode
 * it goes through ImageUrls.saveAddress instead. On success, the receiver goes back to the calling
 * activity under "ReceiverInfo" and the activity finishes. On failure or an exception, a message
 * runnable is posted to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressAddSubmitTask implements Runnable {

	final ReceiverAddressAddSubmitListener listener;
	
    ReceiverAddressAddSubmitTask(ReceiverAddressAddSubmitListener listener) {
        super();
        this.listener = listener;
    }

	@Override
	public final void run() {
		try {
		    // isModify chooses between creating an address here and saving an edited one through
		    // saveAddress.
		    if (!WeShopReceiverAddressAddView.isModify(listener.view)) {
		    // The post code, street, name and mobile are URL-encoded with the single-argument
		    // URLEncoder overload. The region ids, the area code, the phone number, the extension
		    // and the default flag are appended without encoding, and the common parameters come
		    // last.
		    String url = AppConfig.getServerUrl(WeShopReceiverAddressAddView.getActivity(listener.view), "") + "/weshop/user/WsReceiverAdd." + AppConfig.pageSuffix 
                    + "?Province=" + WeShopReceiverAddressAddView.getReceiver(listener.view).province + "&City=" + 
		            WeShopReceiverAddressAddView.getReceiver(listener.view).city + "&District=" + WeShopReceiverAddressAddView.getReceiver(listener.view).district + "&postCode=" + 
		            URLEncoder.encode(WeShopReceiverAddressAddView.getReceiver(listener.view).postCode) + "&address=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiver(listener.view).address) 
		            + "&receiverName=" + URLEncoder.encode(WeShopReceiverAddressAddView.getReceiver(listener.view).receiverName) + "&mobileNumber=" + 
		            URLEncoder.encode(WeShopReceiverAddressAddView.getReceiver(listener.view).mobileNumber) + "&areaCode=" + WeShopReceiverAddressAddView.getReceiver(listener.view).areaCode + "&phoneNumber=" 
		            + WeShopReceiverAddressAddView.getReceiver(listener.view).phoneNumber + "&phoneExt=" + WeShopReceiverAddressAddView.getReceiver(listener.view).phoneExt + "&IsDefault=" + WeShopReceiverAddressAddView.getReceiver(listener.view).isDefault 
		            + AppConfig.getCommonParams(WeShopReceiverAddressAddView.getActivity(listener.view));
		    AddressSaveResult result = new AddressSaveResult(HttpUtil.request(WeShopReceiverAddressAddView.getActivity(listener.view), url, 0, true, false));
		    if (result.status.success) {
		        Intent intent=new Intent();
                // The id the server assigned is stored on the receiver before it is returned, so
                // the caller gets the saved record's id.
                WeShopReceiverAddressAddView.getReceiver(listener.view).id = result.addressId;
		        intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(listener.view));
		        // Result code 10003 marks a newly added address; the modify branch reports 10001
		        // instead.
		        WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003,intent);  //向上一个Activity传送数据
                WeShopReceiverAddressAddView.getActivity(listener.view).finish();
		    } else {
		        // This runs on a worker thread, so the message is shown by posting to the view's
		        // handler.
		        WeShopReceiverAddressAddView.getHandler(listener.view).post(new ReceiverAddressAddFailRunnable(this, result));
		    }
		    } else {
        		ActionResult result = ImageUrls.saveAddress(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getReceiver(listener.view));
        		if(result.success)
        		{
    			    Intent intent=new Intent();
    				intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(listener.view));
    			    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001,intent);  //向上一个Activity传送数据
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
        		} else {
        	        WeShopReceiverAddressAddView.getHandler(listener.view).post(new ReceiverAddressAddResultRunnable(this, result));
        		}
		    }
		    // This line is reached after either branch, including the success path after finish()
		    // has been called.
		    listener.view.loadingDialog.dismiss();
        }
        catch(Exception e)
        {
            listener.view.loadingDialog.dismiss();
            e.printStackTrace();
            // Any exception, from building the URL, from the request or from parsing, becomes the
            // generic ProcessFailedError message. That message is shown through the same runnable
            // as a modify failure.
            ActionResult failed = new ActionResult(null);
            failed.message = WeShopReceiverAddressAddView.getActivity(listener.view).getString(R.string.ProcessFailedError);
            WeShopReceiverAddressAddView.getHandler(listener.view).post(new ReceiverAddressAddResultRunnable(this, failed));
        }
	}
		
}
