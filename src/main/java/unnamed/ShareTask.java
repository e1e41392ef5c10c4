/*
 * Sends the share request for the tapped item on a background thread. The activity's sharing flag
 * guards it, so a second tap while one request runs does nothing. The JSON reply becomes an
 * ApiFormShowList stored on the activity. On success a BaseActivity is started with it and the
 * share activity finishes; otherwise the flag is cleared and a message is posted to the activity's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener parent;
	
	private int position;
	ShareTask(ShareItemClickListener shareItemClickListener, int position) {
		this.parent = shareItemClickListener;
		this.position = position;
	}
	@Override
	public final void run() {
		try {
			// The flag is set at once and cleared only on failure or an exception; after success
			// the activity finishes with the flag still set.
			if (!ShareActivity.isSharing(parent.activity)) {
				ShareActivity.setSharing(parent.activity, true) ;

				ShareActivity activity = parent.activity;
				Context baseContext = parent.activity.getBaseContext();
			
				
				String _ActionItem = ShareActivity.getActionItem(parent.activity).toParam();
				String _title = ShareActivity.getShareTitle(parent.activity);
				int  _sharetype = ((ShareItem) ShareActivity.getShareItems(parent.activity).get(position)).type ;

				String _imgurl = ShareActivity.getImageUrl(parent.activity);

				String _description = ShareActivity.getDescription(parent.activity);
				// Every text value is URL-encoded; a null one throws here and takes the exception
				// path.
				String url = AppConfig.getServerUrl(baseContext, "") + "/content/share2aiidnew."
						+ AppConfig.pageSuffix + "?ActionItem="
						+ URLEncoder.encode(_ActionItem)
						+ "&title="
						+ URLEncoder.encode(_title)
						+ "&sharetype="
						+ _sharetype
						+ "&imgurl="
						+ URLEncoder.encode(_imgurl)
						+ "&description="
						+ URLEncoder.encode(
								_description)
						+ AppConfig.getCommonParams(baseContext);
						

				// The JSON reply is turned back into a string for the ApiFormShowList constructor.
				String rtnstr = HttpUtil.request(
						baseContext, url, 0, true,
						false).toString();

	
				ShareActivity.setShareResult(activity, new ApiFormShowList(rtnstr));

				if (ShareActivity.getShareResult(activity).result.success) {
					Intent intent = new Intent(activity.getBaseContext(),
							BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					// Type 3 is the ActionItem type handed to BaseActivity, together with the
					// result and the share type.
					actionItem.type = 3;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(activity));
					intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(activity).get(position)).type);
					activity.startActivity(intent);
					ShareActivity.getLoadingDialog(activity).dismiss();
					activity.finish();
				} else {
					ShareActivity.getLoadingDialog(activity).dismiss();
					ShareActivity.setSharing(activity, false);

					ShareActivity.getHandler(activity).post(new ShareSuccessCallback(this));

				}

			}

		} catch (Exception e) {
			
			// Clearing the flag here lets the user retry after an error.
			ShareActivity.getLoadingDialog(parent.activity).dismiss();

			ShareActivity.setSharing(parent.activity, false);

			ShareActivity.getHandler(parent.activity).post(new ShareErrorCallback(this,e));

			e.printStackTrace();
			
		}
		
	}

}
