/*
 * Shows four share targets in a four-column grid, each a ShareItem with an icon, a label and a
 * number from 1 to 4, and taps go to ShareItemClickListener. The action item and its title, image
 * URL and description come from extras. The loading dialog, the sharing flag and shareResult are
 * set from outside through the static setters while a share runs. showMessage shows an alert whose
 * confirm button goes to ShareDialogClickListener.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiFormShowList;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * The share picker: the targets that an action, with its title, image and description, can be
 * shared to. The share itself is the server's.
 */
public class ShareActivity extends Activity {
	private ArrayList shareItems = new ArrayList();
	private LoadingDialog loadingDialog;
	/**
	 * False until setSharing is called.
	 */
	private boolean sharing;
	private ActionItem actionItem;
	private String shareTitle;
	private String imageUrl;
	private String description;
	private ApiFormShowList shareResult;
	/**
	 * Created when the field is initialised, on the main thread, so work posted to it runs there.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.share_to);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra becomes "", so these three getters never return null.
		shareTitle = extra("Title");
		imageUrl = extra("ImageURL");
		description = extra("Description");
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		shareItems.add(new ShareItem(this, R.drawable.share_qzone, getString(R.string.share_qzone), 4));
		GridView grid = new GridView(this);
		// Four columns, so all four targets fit in one row.
		grid.setNumColumns(4);
		grid.setAdapter(new ShareGridAdapter(this, this, shareItems));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(grid);
	}

	private String extra(String name) {
		String value = getIntent().getStringExtra(name);
		return value == null ? "" : value;
	}

	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, and the activity is only passed to the confirm
		// listener, so the two may differ.
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_launcher).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new ShareDialogClickListener(activity)).show();
	}

	public static ArrayList getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ApiFormShowList getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ApiFormShowList result) {
		activity.shareResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
