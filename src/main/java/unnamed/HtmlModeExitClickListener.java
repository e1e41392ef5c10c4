/*
 * Back button of the web app screen. While the web view has history, it steps back one page.
 * Otherwise it shows a confirm dialog: the positive button goes to ExitConfirmListener, and the
 * negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3493016.R;

/** Back: goes back in the web app, or on its first page asks whether to leave the app. */
final class HtmlModeExitClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HtmlModeExitClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.owner.activity.webView.canGoBack())
			owner.owner.activity.webView.goBack();
		else
			new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog)
					.setMessage(R.string.ExitWeiboConfirmQuestion).setPositiveButton(R.string.ButtonConfirm, new ExitConfirmListener(this))
					.setNegativeButton(R.string.ButtonCancel, null).show();
	}
}
