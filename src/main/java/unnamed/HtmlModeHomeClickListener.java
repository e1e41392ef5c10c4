package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3493016.R;

/** Home: goes back to the web app's first page, or on that page asks whether to leave the app. */
final class HtmlModeHomeClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HtmlModeHomeClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (!owner.owner.activity.url.equals(owner.owner.activity.webView.getUrl()))
			owner.owner.activity.webView.loadUrl(owner.owner.activity.url);
		else
			new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(2131165224)
					.setMessage(R.string.ExitWeiboConfirmQuestion).setPositiveButton(R.string.ButtonConfirm, new ExitDialogClickListener(this))
					.setNegativeButton(R.string.ButtonCancel, null).show();
	}
}
