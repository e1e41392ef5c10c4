/*
 * Sends the text in the message history view's input to the server off the UI thread and posts the
 * outcome to the view's handler. The URL joins the server base, the WsMsgAdd page, the
 * conversation query, the URL-encoded message and the common parameters. A failed status posts
 * MessageSuccessTask to show the status message; success posts MessageAddTask to append the
 * message.
 */
package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
	final MessageHistoryHost host;

	public MessageSendTask(MessageHistoryHost host) {
		this.host = host;
	}

	public final void run() {
		try {
			BaseActivity context = WeShopMessageHistroyListView.getBaseActivity(host.view);
			String query = WeShopMessageHistroyListView.getConversation(host.view).query;
			String message = WeShopMessageHistroyListView.getInput(host.view).getText();
			// URLEncoder.encode with no charset argument uses the platform's default encoding.
			String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageSuffix + "?" 
					+ query + "&Msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(context);
			HttpResult response = new HttpResult(HttpUtil.request(context, url, 0, true, false));
			if(!response.status.success) {
				WeShopMessageHistroyListView.getHandler(host.view).post(new MessageSuccessTask(this, response));
			}else{
				WeShopMessageHistroyListView.getHandler(host.view).post(new MessageAddTask(this, response));
			}
		} catch(final Exception e) {
			// An exception is printed, and its message shown as an error.
			e.printStackTrace();
			WeShopMessageHistroyListView.getHandler(host.view).post(new Runnable() {
				public final void run() {
					WeShopMessageHistroyListView.showError(host.view, WeShopMessageHistroyListView.getBaseActivity(host.view), e.getMessage());
				}
			});
		}
	}
}
